/*
 * Contract for radio playback, shared by the screens and the player. It covers station choice,
 * play and pause, playing a single song from the playlist, ad UI state and activity visibility,
 * with results read as LiveData.
 */
package com.quatetro.newradio.player.radio

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.media3.common.AdViewProvider
import androidx.media3.ui.PlayerView
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.model.PlaylistItem
import com.quatetro.newradio.domen.model.Station
import com.quatetro.newradio.player.MediaState

/**
 * stations and regionStations are plain lists, filled by setConfig.
 */
interface RadioWrapper {
    val media: LiveData<MediaState>
    val playerPlayback: LiveData<RadioPlaybackState>
    val playlist: LiveData<List<PlaylistItem>>
    val stations: List<Station>
    val regionStations: List<Station>
    val showAdUi: LiveData<Boolean>
    /**
     * The player view, used as the ad view provider, paired with the container for ad overlays.
     */
    val adUiData: LiveData<Pair<AdViewProvider, ViewGroup>>
    val isActivityVisible: LiveData<Boolean>

    fun setConfig(config: Config)
    fun setStation(station: Station)
    fun playStation()
    fun pause()
    fun playPlaylistItem(item: PlaylistItem)
    fun releasePlaylistItem()
    fun showAdUi(isVisible: Boolean)
    fun setAdUiData(playerView: PlayerView, adViewGroup: ViewGroup)
    fun setActivityVisibility(isVisible: Boolean)
}
