/*
 * Drives one MediaPlayer at a time and reports its state changes to a Playback.Callback. play
 * consumes the pending ad tag. playAd fetches and parses it on a worker thread, posts the result
 * to the main looper and plays the ad's media. It turns to playStream when the fetch fails, no
 * media is found, or the ad ends or errors. Only prepare creates a player and only release drops
 * it, so release is also where an active ad ends.
 */
package com.jalmelia.radioplayer.playback

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Xml
import java.io.InputStream
import java.net.URL
import org.xmlpull.v1.XmlPullParser

/**
 * Plays the stream (the media id is its URL) with MediaPlayer. With an ad tag set, the next play
 * first fetches the DAAST ad and plays its audio, then the stream.
 */
class RadioPlayback : Playback {

    /**
     * The ad fetch posts its result here, so that result touches fields and the player only on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var callback: Playback.Callback? = null
    private var state = PlaybackStateCompat.STATE_NONE
    private var mediaId = ""
    private var volume = 1f
    /**
     * True from the ad's start until the next release, which clears it and reports onDaastEnd
     * once.
     */
    private var inAd = false
    /**
     * Not cleared when the ad ends, so daastClicked still pings the last ad's URLs.
     */
    private var clickTracking = listOf<String>()
    /**
     * One-shot: play reads and clears it, so a set tag affects only the next play and a failed ad
     * is not fetched again.
     */
    var adUrl: String? = null

    override fun start() {}

    override fun stop(notifyListeners: Boolean) {
        release()
        state = PlaybackStateCompat.STATE_STOPPED
        if (notifyListeners) callback?.onPlaybackStatusChanged(state)
    }

    override fun setState(state: Int) {
        this.state = state
        callback?.onPlaybackStatusChanged(state)
    }

    override fun getState() = state

    override fun isConnected() = true

    override fun isPlaying() = state == PlaybackStateCompat.STATE_PLAYING

    override fun getCurrentStreamPosition() = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN

    override fun updateLastKnownStreamPosition() {}

    override fun play() {
        val ad = adUrl
        adUrl = null
        if (ad != null) playAd(ad) else playStream()
    }

    /**
     * A live stream cannot wait: pausing drops it and play joins it again.
     */
    override fun pause() {
        // Release comes first because during an ad it reports onDaastEnd. With adUrl already
        // cleared, the next play joins the stream, not the ad.
        release()
        setState(PlaybackStateCompat.STATE_PAUSED)
    }

    override fun seekTo(position: Long) {}

    override fun setCurrentMediaId(mediaId: String) {
        this.mediaId = mediaId
    }

    override fun getCurrentMediaId() = mediaId

    override fun setCallback(callback: Playback.Callback) {
        this.callback = callback
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
        player?.setVolume(volume, volume)
    }

    override fun getVolume() = volume

    fun daastClicked() = track(clickTracking)

    private fun playStream() = prepare(mediaId, { setState(PlaybackStateCompat.STATE_PLAYING) },
        { stop(true) }, { error ->
            release()
            // Reported before onError, so a callback that sets the session state in both, as
            // RadioService does, ends with the state that carries the message.
            setState(PlaybackStateCompat.STATE_ERROR)
            callback?.onError(error)
        })

    private fun playAd(tagUrl: String) {
        // CONNECTING acts as a token. For example, play then pause before the fetch ends leaves
        // PAUSED, so the posted result is dropped and nothing plays.
        setState(PlaybackStateCompat.STATE_CONNECTING)
        Thread {
            // A bad URL, a network failure or malformed XML all yield null, handled below like an
            // ad without media.
            val ad = try {
                URL(tagUrl).openStream().use { parseDaast(it) }
            } catch (e: Exception) {
                null
            }
            handler.post {
                if (state != PlaybackStateCompat.STATE_CONNECTING) return@post
                // first() cannot throw here, because parseDaast only stores lists that already
                // hold one entry.
                val media = ad?.get("MediaFile")?.first()
                if (media == null) {
                    callback?.onDaastError()
                    playStream()
                    return@post
                }
                clickTracking = ad["ClickTracking"] ?: listOf()
                prepare(media, {
                    inAd = true
                    track(ad["Impression"] ?: listOf())
                    // The link prefers CompanionClickThrough over ClickThrough; a missing image or
                    // link is passed as an empty string.
                    callback?.onDaastStart(ad["StaticResource"]?.first() ?: "",
                        (ad["CompanionClickThrough"] ?: ad["ClickThrough"])?.first() ?: "")
                    setState(PlaybackStateCompat.STATE_PLAYING)
                }, {
                    release()
                    playStream()
                }, {
                    callback?.onDaastError()
                    playStream()
                })
            }
        }.start()
    }

    /**
     * Any earlier player is released first, so at most one exists. A synchronous failure, such as
     * setDataSource throwing, reaches onFail just like a player error.
     */
    private fun prepare(url: String, onStart: () -> Unit, onEnd: () -> Unit, onFail: (String) -> Unit) {
        release()
        setState(PlaybackStateCompat.STATE_BUFFERING)
        try {
            player = MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                setOnPreparedListener {
                    it.setVolume(volume, volume)
                    it.start()
                    onStart()
                }
                setOnCompletionListener { onEnd() }
                setOnErrorListener { _, what, extra ->
                    onFail("MediaPlayer error $what, $extra")
                    true
                }
                setDataSource(url)
                prepareAsync()
            }
        } catch (e: Exception) {
            onFail(e.toString())
        }
    }

    private fun release() {
        player?.release()
        player = null
        if (inAd) {
            inAd = false
            callback?.onDaastEnd()
        }
    }

    private fun track(urls: List<String>) = Thread {
        urls.forEach {
            try {
                URL(it).openStream().close()
            } catch (e: Exception) {
            }
        }
    }.start()

    /**
     * The texts of a DAAST document by element name (MediaFile, StaticResource, Impression ...).
     */
    private fun parseDaast(input: InputStream): Map<String, List<String>> {
        val texts = HashMap<String, MutableList<String>>()
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        // Holds the innermost open element and is reset on any end tag, so a parent's text that
        // follows a closed child is dropped.
        var tag = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = ""
                // Whitespace-only text is ignored, and repeated elements append in document order;
                // for example, two Impression elements give a two-entry list.
                XmlPullParser.TEXT -> parser.text.trim().takeIf { it.isNotEmpty() && tag.isNotEmpty() }
                    ?.let { texts.getOrPut(tag) { mutableListOf() }.add(it) }
            }
        }
        return texts
    }
}
