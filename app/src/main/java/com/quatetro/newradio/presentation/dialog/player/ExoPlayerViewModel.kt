/*
 * Connects the player dialog to liveWrapper from BaseViewModel, exposing its live data and player
 * and forwarding prepare and play or pause calls.
 */
package com.quatetro.newradio.presentation.dialog.player

import androidx.lifecycle.LiveData
import androidx.media3.exoplayer.ExoPlayer
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.player.live.LivePlaybackState
import com.quatetro.newradio.presentation.base.BaseViewModel

class ExoPlayerViewModel(
    private val dataStore: DataStore,
    private val mainRepository: MainRepository
):BaseViewModel(){

    val playbackState: LiveData<LivePlaybackState> = liveWrapper.livePlayback
    val updatePlayer: LiveData<Boolean> = liveWrapper.updatePlayer
    /**
     * Playing calls playFromCapture and logs "live_start" with the wrapper's url. Pausing calls
     * pauseFromCapture only.
     */
    fun play(isPlaying: Boolean) {
        if (isPlaying) {
            liveWrapper.playFromCapture()
            analytics.action(
                "live_start",
                "live" to liveWrapper.url
            )
        } else
            liveWrapper.pauseFromCapture()
    }

    fun getPlayer(): ExoPlayer? = liveWrapper.player

    fun prepare(){
        liveWrapper.prepare()
    }
}
