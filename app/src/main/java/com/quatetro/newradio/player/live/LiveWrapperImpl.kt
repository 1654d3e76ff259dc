/*
 * Implements the live wrapper by storing the configured stream URL and publishing playback state,
 * player commands, media info and a player-update flag through LiveData. setConfig should run
 * before prepare, because prepare copies streamUrl into the state and the Prepare event, and the
 * URL is empty until then. Each command method first posts a new isPlaying value, then posts the
 * matching event.
 */
package com.quatetro.newradio.player.live

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.ExoPlayer

import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.player.BaseWrapper
import com.quatetro.newradio.player.MediaState
import com.quatetro.newradio.presentation.base.SingleLiveEvent

import kotlinx.coroutines.launch

class LiveWrapperImpl(application: Application) : BaseWrapper(application), LiveWrapper {

    override var player: ExoPlayer? = null

    private val _liveEvent = SingleLiveEvent<LivePlayerEvent>()
    override val liveEvent: LiveData<LivePlayerEvent> = _liveEvent

    private val _livePlayback = MutableLiveData(LivePlaybackState())
    override val livePlayback: LiveData<LivePlaybackState> = _livePlayback

    private val _updatePlayer = MutableLiveData(false)
    override val updatePlayer: LiveData<Boolean> = _updatePlayer

    private val _media = MutableLiveData(MediaState())
    override val media: LiveData<MediaState> = _media

    /**
     * Empty until setConfig runs; prepare reads it and url exposes it.
     */
    var streamUrl: String = ""

    override val url: String
        get() = streamUrl

    override fun prepare() {
        launch {
            // Resets isPlaying, so a newly prepared stream starts out paused.
            _livePlayback.postValue(_livePlayback.value?.copy(isPlaying = false, live = streamUrl))
            _liveEvent.postValue(LivePlayerEvent.Prepare(streamUrl))
            // Clears the first media field before the new stream is prepared
            _media.postValue(_media.value?.copy(""))
        }
    }

    override fun prepared() {
        // Only raises the flag; nothing in this class sets it back to false.
        _updatePlayer.postValue(true)
    }

    override fun pause() {
        _livePlayback.postValue(livePlayback.value?.copy(isPlaying = false))
        _liveEvent.postValue(LivePlayerEvent.Pause)
    }

    override fun play() {
        _livePlayback.postValue(livePlayback.value?.copy(isPlaying = true))
        // postValue is asynchronous, so livePlayback.value here may still hold the earlier state.
        // The URL comes from it, or an empty string if the state is null.
        _liveEvent.postValue(LivePlayerEvent.ContinuePlay(livePlayback.value?.streamUrl ?: ""))
    }

    override fun pauseFromCapture() {
        _livePlayback.postValue(livePlayback.value?.copy(isPlaying = false))
        _liveEvent.postValue(LivePlayerEvent.PauseFromCapture)
    }

    override fun playFromCapture() {
        _livePlayback.postValue(livePlayback.value?.copy(isPlaying = true))
        _liveEvent.postValue(LivePlayerEvent.PlayFromCapture)
    }


    /**
     * Only stores the URL; it reaches playback on the next prepare call.
     */
    override fun setConfig(config: Config) {
        streamUrl = config.translationUrl
    }
}
