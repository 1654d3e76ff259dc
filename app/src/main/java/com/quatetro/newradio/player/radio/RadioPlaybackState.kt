package com.quatetro.newradio.player.radio

import com.quatetro.newradio.domen.model.PlaylistItem
import com.quatetro.newradio.domen.model.Station

/**
 * streamUrl is the station's stream, or the song file while a playlist item plays; adUrl is the
 * stream's ad tag, null when it has none.
 */
data class RadioPlaybackState(
    val isPlaying: Boolean = false,
    val station: Station? = null,
    val streamUrl: String? = null,
    val adUrl: String? = null,
    val isPlaylistItem: Boolean = false,
    val playlistItem: PlaylistItem? = null,
)
