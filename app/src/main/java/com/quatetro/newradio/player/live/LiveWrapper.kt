/*
 * Contract for the live stream layer. setConfig supplies the URL, prepare and prepared bracket
 * stream setup, play and pause toggle playback, and observers read state and commands through
 * LiveData.
 */
package com.quatetro.newradio.player.live

import androidx.lifecycle.LiveData
import androidx.media3.exoplayer.ExoPlayer

import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.player.MediaState

interface LiveWrapper {
    val url: String
    val media: LiveData<MediaState>
    val livePlayback: LiveData<LivePlaybackState>
    val liveEvent: LiveData<LivePlayerEvent>
    val updatePlayer: LiveData<Boolean>
    var player: ExoPlayer?

    fun prepare()
    fun prepared()
    fun play()
    fun pause()
    fun pauseFromCapture()
    fun playFromCapture()
    fun setConfig(config: Config)
}
