/*
 * Lets a list diff match episodes by id, and redraw a matched episode only when the whole item is
 * not equal.
 */
package com.quatetro.newradio.presentation.screen.podcast

import androidx.recyclerview.widget.DiffUtil
import com.quatetro.newradio.domen.model.EpisodeItem

object EpisodeItemComparator : DiffUtil.ItemCallback<EpisodeItem>() {
    override fun areItemsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem) = oldItem == newItem
}
