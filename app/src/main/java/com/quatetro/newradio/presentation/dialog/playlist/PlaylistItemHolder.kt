/*
 * Binds one playlist song: artwork, title, artist and a play or pause icon that follows isPlaying.
 * The separator is hidden on the last row, and only the icon, not the whole row, passes a tap to
 * the adapter's onItemClick.
 */
package com.quatetro.newradio.presentation.dialog.playlist

import androidx.core.view.isVisible
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.ItemPlaylistBinding
import com.quatetro.newradio.domen.model.PlaylistItem
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseViewHolder
import com.quatetro.newradio.utils.loadImage

class PlaylistItemHolder(private val itemBinding: ItemPlaylistBinding) :
    BaseViewHolder<PlaylistItem, ItemPlaylistBinding>(itemBinding) {

    override fun bindView(
        data: PlaylistItem,
        isNotLastItem: Boolean,
        clickListeners: BaseAdapter.ClickListeners<PlaylistItem>?
    ) = with(itemBinding) {
        imageView.loadImage(data.image)
        songView.text = data.song
        artistView.text = data.artist
        // Pause is shown while the song plays, so the icon offers the opposite action.
        playImageView.setImageResource(if (data.isPlaying) R.drawable.ic_pause_small else R.drawable.ic_play_small)
        delimiterView.isVisible = isNotLastItem
        playImageView.setOnClickListener {
            // Without click listeners, the tap does nothing.
            clickListeners?.onItemClick?.invoke(data, absoluteAdapterPosition)
        }
    }
}
