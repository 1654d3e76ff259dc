/*
 * Keeps a playlist whose items carry an isPlaying flag, built from the radio wrapper's playlist
 * and playback state, and toggles playback for a tapped item. A change in either source rebuilds
 * every item's flag.
 */
package com.quatetro.newradio.presentation.dialog.playlist

import androidx.lifecycle.MediatorLiveData
import com.quatetro.newradio.domen.model.PlaylistItem
import com.quatetro.newradio.presentation.base.BaseViewModel
import com.quatetro.newradio.utils.orFalse

class PlaylistViewModel : BaseViewModel() {

    internal val playbackState = radioWrapper.playerPlayback
    val playlist: MediatorLiveData<List<PlaylistItem>> = MediatorLiveData()

    init {

        playlist.addSource(radioWrapper.playlist) {
            playlist.value = it.map {playlistItem ->
                playlistItem.copy(isPlaying = playlistItem.id == playbackState.value?.playlistItem?.id && playbackState.value?.isPlaying.orFalse())
            }
        }

        // This maps the wrapper's playlist rather than this list, so every flag is recomputed from
        // the new state; if the wrapper's playlist is unset, the result is null.
        playlist.addSource(radioWrapper.playerPlayback) { state ->
            playlist.value = radioWrapper.playlist.value?.map { playlistItem ->
                playlistItem.copy(isPlaying = playlistItem.id == state.playlistItem?.id && state.isPlaying)
            }
        }
    }

    fun play(item: PlaylistItem) {
        // Tapping the item that is playing pauses it. Any other case, including that same item
        // while paused, starts the item.
        if (playbackState.value?.isPlaying.orFalse() && playbackState.value?.playlistItem?.id == item.id)
            radioWrapper.pause()
        else
            radioWrapper.playPlaylistItem(item)
    }

}
