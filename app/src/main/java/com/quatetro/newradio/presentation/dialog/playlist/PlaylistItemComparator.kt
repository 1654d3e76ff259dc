/*
 * Two playlist items are the same row when their ids match, and they are redrawn when they are not
 * equal.
 */
package com.quatetro.newradio.presentation.dialog.playlist

import androidx.recyclerview.widget.DiffUtil
import com.quatetro.newradio.domen.model.PlaylistItem

object PlaylistItemComparator : DiffUtil.ItemCallback<PlaylistItem>() {
    override fun areItemsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem) = oldItem == newItem
}
