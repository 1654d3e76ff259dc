/*
 * Two chart items are the same row when their ids match, and they are redrawn when they are not
 * equal.
 */
package com.quatetro.newradio.presentation.screen.charts

import androidx.recyclerview.widget.DiffUtil
import com.quatetro.newradio.domen.model.ChartItem

object ChartItemComparator : DiffUtil.ItemCallback<ChartItem>() {
    override fun areItemsTheSame(oldItem: ChartItem, newItem: ChartItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ChartItem, newItem: ChartItem) = oldItem == newItem
}
