/*
 * Lets a list diff treat two news items as one entry when their guid matches, and as unchanged
 * only when the items are fully equal.
 */
package com.quatetro.newradio.presentation.screen.news

import androidx.recyclerview.widget.DiffUtil
import com.quatetro.newradio.data.dto.NewsItem

object NewsItemComparator : DiffUtil.ItemCallback<NewsItem>() {
    override fun areItemsTheSame(oldItem: NewsItem, newItem: NewsItem) = oldItem.guid == newItem.guid
    override fun areContentsTheSame(oldItem: NewsItem, newItem: NewsItem) = oldItem == newItem
}
