/*
 * Plays one audio source at a time through a single MediaPlayer and drives the caller's progress
 * bar, loading indicator, time label and pause image. playAudio decides whether to queue, toggle
 * off or start a source. playMedia prepares it asynchronously; once prepared, it either starts
 * playback with a polling thread and a focus request, or switches to a source queued meanwhile.
 * audioRes, newAudioRes and mediaPrepared carry the state between these steps. stopMedia undoes
 * playback and gives focus back, and focus losses also stop playback.
 */
package ru.cymeza.newradio.util.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import java.util.concurrent.atomic.AtomicBoolean

class PlayerManager(
    val context: Context,
    val callback: PlayerCallback
) : AudioManager.OnAudioFocusChangeListener {
    /**
     * Source loaded or playing; empty when none is, so a repeated request for the same source
     * toggles it off.
     */
    private var audioRes = ""
    private var mediaPlayer = MediaPlayer()
    /**
     * Source requested while another was still preparing; the prepared listener loads it and
     * clears this.
     */
    private var newAudioRes = ""
    private lateinit var progressAudio: ContentLoadingProgressBar
    private var tvPosition: TextView? = null
    private var mPbLoadSong: ProgressBar? = null
    private lateinit var pauseImage: ImageView
    /**
     * False from prepareAsync until the prepared or completion listener runs; while false,
     * playAudio queues instead of restarting.
     */
    private var mediaPrepared = true
    private val observer = MediaObserver()
    private val audioManager: AudioManager
    private lateinit var focusRequest: AudioFocusRequest

    init {
        mediaPlayer = MediaPlayer()
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // focusRequest is built only on Android O and later, and only those branches of the focus
        // methods read it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).let {
                    it.setAudioAttributes(
                        AudioAttributes.Builder().run {
                            setUsage(AudioAttributes.USAGE_GAME)
                            setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            build()
                        })
                    it.setAcceptsDelayedFocusGain(true)
                    it.setOnAudioFocusChangeListener(this, Handler())
                    it.build()
                }
        }
    }

    fun playAudio(
        audio: String,
        progressBar: ContentLoadingProgressBar,
        pbLoadSong: ProgressBar,
        time: TextView?,
        pauseImage: ImageView
    ) {
        // Hides the indicator handed in by the previous call before adopting the new one.
        mPbLoadSong?.visibility = View.GONE
        mPbLoadSong = pbLoadSong
        // For example, with A still preparing, a request for B only stores B in newAudioRes, and
        // the prepared listener for A then loads B.
        if (!mediaPrepared && audio != audioRes) {
            mPbLoadSong!!.visibility = View.VISIBLE
            newAudioRes = audio
            progressAudio = progressBar
            time?.let { tvPosition = it }
            this.pauseImage = pauseImage
        } else {
            newAudioRes = ""
            Log.d(TAG, "audio: $audio")
            if (mediaPlayer.isPlaying) {
                stopMedia()
            }
            // Asking again for the source just played stops it and clears audioRes, so the next
            // request starts it afresh.
            if (audioRes.isNotEmpty() && audio == audioRes) {
                audioRes = ""
            } else {
                progressAudio = progressBar
                time?.let { tvPosition = it }
                this.pauseImage = pauseImage
                mPbLoadSong!!.visibility = View.VISIBLE
                playMedia(audio)
            }
        }
    }

    /**
     * Clears the source and marks the state as prepared on a fresh player, so the next playAudio
     * plays directly.
     */
    fun newPlayer(){
        audioRes = ""
        mediaPrepared = true
        mediaPlayer = MediaPlayer()
    }

    private fun playMedia(audio: String) {
        // Each call releases the old player and attaches listeners to a new one.
        mediaPlayer.release()
        mediaPlayer = MediaPlayer()
        mediaPlayer.setDataSource(audio)
        mediaPlayer.setOnPreparedListener {
            mediaPrepared = true
            // When a source was queued during preparation, this one is never started.
            if (newAudioRes.isBlank()) {
                mPbLoadSong!!.visibility = View.GONE
                tvPosition?.visibility = View.GONE
                pauseImage.visibility = View.VISIBLE
                progressAudio.max = 1000
                mediaPlayer.start()
                observer.start()
                Thread(observer).start()
                requestAudioFocus()
            } else {
                playMedia(newAudioRes)
                newAudioRes = ""
            }
        }
        // Set before prepareAsync so that playAudio calls during preparation are queued.
        mediaPrepared = false
        mediaPlayer.prepareAsync()
        audioRes = audio
        mediaPlayer.setOnCompletionListener {
            Log.d(TAG, "setOnCompletionListener = complete")
            mediaPrepared = true
            audioRes = ""
            stopMedia()
        }
    }

    /**
     * Reads pauseImage and progressAudio, so a playAudio call must have set them first.
     */
    private fun stopMedia() {
        Log.d(TAG, "stopMedia")
        pauseImage.visibility = View.GONE
        tvPosition?.visibility = View.VISIBLE
        observer.stop()
        mediaPlayer.stop()
        mediaPlayer.reset()
        progressAudio.progress = 0
        returnAudioFocus()
    }

    fun releasePlayer() {
        // stopMedia runs only for a prepared, playing player, but the observer is stopped and the
        // player released in every case.
        if (mediaPrepared && mediaPlayer.isPlaying) {
            stopMedia()
        }
        observer.stop()
        mediaPlayer.release()
    }

    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        } else {
            audioManager.requestAudioFocus(focusRequest)
        }
    }

    private fun returnAudioFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(this)
        } else {
            audioManager.abandonAudioFocusRequest(focusRequest)
        }
    }

    private fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    /**
     * Permanent and transient losses stop playback; other changes are only logged.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        Log.d(TAG,"onAudioFocusChange: $focusChange")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
                if (isPlaying()) stopMedia()
        }
    }

    // Updates the progress bar from the playback position every 100 ms until stopped
    private inner class MediaObserver : Runnable {
        private val stop = AtomicBoolean(false)

        fun stop() {
            stop.set(true)
        }

        fun start() {
            stop.set(false)
        }

        override fun run() {
            while (!stop.get()) {
                try {
                    // Progress is in thousandths, matching max = 1000; at 30000 ms of a 120000 ms
                    // track it is 30000 / 120000 * 1000 = 250.
                    progressAudio.progress =
                        (mediaPlayer
                            .currentPosition
                            .toDouble()
                                / mediaPlayer.duration * 1000).toInt()
                    // Polls ten times a second; a failed read of a player stopped meanwhile, or an
                    // interruption, is only logged and the loop continues until stop is set.
                    Thread.sleep(100)
                } catch (e: Exception) {
                    Log.d(TAG, e.toString())
                }
            }
        }
    }

    companion object {
        const val TAG = "PlayerManager"
    }

    interface PlayerCallback {
        fun requestAudioFocus()
        fun returnAudioFocus()
    }
}
