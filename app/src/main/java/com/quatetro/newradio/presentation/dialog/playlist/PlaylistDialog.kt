/*
 * Shows the station playing and two lists, songs already played and upcoming songs, fed from the
 * view model's single playlist. Each emission is split on the next flag, and each part goes to its
 * own adapter. Both adapters send a tap on a song's button to viewModel.play.
 */
package com.quatetro.newradio.presentation.dialog.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.quatetro.newradio.databinding.DialogPlaylistBinding
import com.quatetro.newradio.databinding.ItemPlaylistBinding
import com.quatetro.newradio.domen.model.PlaylistItem
import com.quatetro.newradio.domen.model.Station
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Songs already played and the next ones of the station playing; a song's button plays or
 * pauses it.
 */
class PlaylistDialog : BaseDialog<DialogPlaylistBinding>() {
    val viewModel: PlaylistViewModel by viewModel()
    private var station: Station? = null

    /**
     * The two adapters are built the same way and differ only in which part of the playlist they
     * get.
     */
    private val playedAdapter by lazy { playlistAdapter() }
    private val nextAdapter by lazy { playlistAdapter() }

    private fun playlistAdapter() = BaseAdapter<PlaylistItem, ItemPlaylistBinding>(
        { inflater, parent -> ItemPlaylistBinding.inflate(inflater, parent, false) },
        { PlaylistItemHolder(it) },
        PlaylistItemComparator,
        BaseAdapter.ClickListeners({ item, _ -> viewModel.play(item) }),
    )

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogPlaylistBinding.inflate(inflater, container, false)

    override fun DialogPlaylistBinding.initView() {
        // With no station, the header texts are empty.
        frequencyLayout.frequencyView.text = station?.frequency.orEmpty()
        frequencyLayout.cityView.text = station?.title.orEmpty()
        playListView.adapter = playedAdapter
        nextSongListView.adapter = nextAdapter
        closeButton.setOnClickListener { dismiss() }

        // partition puts items with next set in the first list and the rest in the second, so
        // upcoming and played songs never share an adapter.
        viewModel.playlist.observe(viewLifecycleOwner) { playlist ->
            val (next, played) = playlist.partition { it.next }
            playedAdapter.submitList(played)
            nextAdapter.submitList(next)
            // The upcoming-songs label is hidden when nothing is queued.
            nextSongLabelView.isVisible = next.isNotEmpty()
        }
    }

    companion object {
        /**
         * The station is kept only in a field, so a recreated dialog shows no header.
         */
        fun show(fm: FragmentManager?, station: Station?) =
            fm?.let {
                PlaylistDialog().apply { this.station = station }.show(it, PlaylistDialog::class.java.name)
            }
    }
}
