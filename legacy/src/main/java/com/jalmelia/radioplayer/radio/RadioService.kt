/*
 * Exposes RadioPlayback as a media session and media browser service. Session transport callbacks,
 * notification buttons arriving through onStartCommand, and the public methods all end in playback
 * calls. Each reported state change comes back through playbackCallback, which updates the session
 * state and rebuilds the notification. Ad events pass straight through to the
 * RadioServiceCallback. notificationData and artwork are shared by updateNotification and
 * showNotification, and session and serviceClass are lateinit, so any use before init throws.
 */
package com.jalmelia.radioplayer.radio

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.media.MediaBrowserServiceCompat
import com.jalmelia.radioplayer.model.NotificationData
import com.jalmelia.radioplayer.playback.Playback
import com.jalmelia.radioplayer.playback.RadioPlayback
import java.net.URL

/**
 * Radio as a media browser service: the session's transport controls drive the playback, its
 * state goes to the session and to a media notification (foreground while playing).
 * init must be called from onCreate, before clients connect.
 */
open class RadioService : MediaBrowserServiceCompat() {

    companion object {
        private const val CHANNEL_ID = "radio"
        /**
         * One id serves both the foreground and the plain notification, so each rebuild replaces
         * the same notification.
         */
        private const val NOTIFICATION_ID = 1
        private const val ACTION_PLAY = "com.jalmelia.radioplayer.PLAY"
        private const val ACTION_PAUSE = "com.jalmelia.radioplayer.PAUSE"
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The concrete service class: target of the explicit intents, the session tag and the browser
     * root id.
     */
    private lateinit var serviceClass: Class<*>
    private lateinit var session: MediaSessionCompat
    private val playback = RadioPlayback()
    private var callback: RadioServiceCallback? = null
    private var defaultDrawable = 0
    private var notificationDrawable = 0
    private var notificationActivity: Class<out Activity>? = null
    /**
     * Compared by value in updateNotification to drop images of songs that are no longer shown.
     */
    private var notificationData = NotificationData("", "", "")
    private var artwork: Bitmap? = null

    private val playbackCallback = object : Playback.Callback {
        override fun onDaastStart(image: String, link: String) {
            callback?.onDaastStart(image, link)
        }

        override fun onDaastEnd() {
            callback?.onDaastEnd()
        }

        override fun onDaastError() {
            callback?.onDaastError()
        }

        override fun onPlaybackStatusChanged(state: Int) {
            // RadioPlayback always reports an unknown position, and speed 1 is set for every
            // state.
            session.setPlaybackState(stateBuilder().setState(state, playback.currentStreamPosition, 1f).build())
            showNotification()
        }

        // Does not rebuild the notification, because RadioPlayback reports STATE_ERROR just before
        // and that already did.
        override fun onError(error: String) {
            session.setPlaybackState(stateBuilder().setState(PlaybackStateCompat.STATE_ERROR, playback.currentStreamPosition, 0f)
                .setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error).build())
        }
    }

    /**
     * Call once: MediaBrowserServiceCompat rejects a second session token with
     * IllegalStateException.
     */
    fun init(context: Context, serviceClass: Class<*>) {
        this.serviceClass = serviceClass
        playback.setCallback(playbackCallback)
        session = MediaSessionCompat(context, serviceClass.simpleName)
        session.setCallback(object : MediaSessionCompat.Callback() {
            // Goes through the service's play so the service is started and the session activated.
            override fun onPlay() = play()
            override fun onPause() = playback.pause()
            override fun onStop() = playback.stop(true)
        })
        sessionToken = session.sessionToken
    }

    /**
     * A new station URL; while playing, the new stream starts at once.
     */
    fun updateUrl(url: String) {
        playback.setCurrentMediaId(url)
        // isPlaying is true only in STATE_PLAYING, so while buffering or paused the URL is just
        // stored. playback.play also plays a pending ad first.
        if (playback.isPlaying) playback.play()
    }

    fun setAd(url: String) {
        playback.adUrl = url
    }

    fun setSessionActivity(activity: Class<out Activity>) {
        session.setSessionActivity(activityIntent(activity))
    }

    fun setDefaultDrawable(@DrawableRes drawable: Int) {
        defaultDrawable = drawable
    }

    fun setNotificationDrawable(@DrawableRes drawable: Int) {
        notificationDrawable = drawable
    }

    fun setActivityForNotificationIntent(activity: Class<out Activity>) {
        notificationActivity = activity
    }

    fun setCallback(callback: RadioServiceCallback) {
        this.callback = callback
    }

    fun isPlaying() = playback.isPlaying

    fun daastClicked() = playback.daastClicked()

    /**
     * Shows the song at once; its image follows when loaded.
     */
    fun updateNotification(data: NotificationData) {
        notificationData = data
        // Cleared so the previous song's image is never shown with the new text.
        artwork = null
        showNotification()
        if (data.image.isNotBlank()) Thread {
            val bitmap = try {
                // An unreachable or undecodable image gives null, so the default drawable stays.
                URL(data.image).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            handler.post {
                // For example, song A then song B before A's image loads: notificationData is now
                // B, so A's bitmap is dropped.
                if (notificationData == data) {
                    artwork = bitmap
                    showNotification()
                }
            }
        }.start()
    }

    /**
     * Reached from the notification buttons and from play's startService, whose intent has no
     * action and matches neither case.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY -> play()
            ACTION_PAUSE -> playback.pause()
        }
        return START_NOT_STICKY
    }

    /**
     * Every client gets a root, whatever its package; the root id is the service class name.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) =
        BrowserRoot(serviceClass.name, null)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) =
        result.sendResult(mutableListOf())

    override fun onDestroy() {
        // stop(false), so no state callback updates the session just before it is released.
        playback.stop(false)
        session.release()
        super.onDestroy()
    }

    private fun play() {
        // The service is started as well as bound, so it can outlive its clients. Foreground
        // follows in showNotification once playback reports buffering or connecting.
        startService(Intent(this, serviceClass))
        session.isActive = true
        playback.play()
    }

    private fun stateBuilder() = PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP)

    private fun activityIntent(activity: Class<out Activity>) = PendingIntent.getActivity(this, 0,
        Intent(this, activity), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    /**
     * The action's hash is the request code, so play and pause keep separate PendingIntents.
     */
    private fun serviceIntent(action: String) = PendingIntent.getService(this, action.hashCode(),
        Intent(this, serviceClass).setAction(action), PendingIntent.FLAG_IMMUTABLE)

    private fun showNotification() {
        val state = playback.state
        // Before the first play nothing is shown, and updateNotification then only stores the
        // data.
        if (state == PlaybackStateCompat.STATE_NONE) return
        val manager = getSystemService(NotificationManager::class.java)
        // Created on every call; recreating an existing channel only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, applicationInfo.loadLabel(packageManager), NotificationManager.IMPORTANCE_LOW))
        val art = artwork ?: BitmapFactory.decodeResource(resources, defaultDrawable)
        session.setMetadata(MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, notificationData.artist)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, notificationData.name)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, art)
            .build())
        // Buffering and connecting count as playing, so the Pause button and foreground start as
        // soon as a play begins. Paused, stopped and error states show Play.
        val playing = state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING ||
                state == PlaybackStateCompat.STATE_CONNECTING
        val action = if (playing) NotificationCompat.Action(android.R.drawable.ic_media_pause, "Pause", serviceIntent(ACTION_PAUSE))
        else NotificationCompat.Action(android.R.drawable.ic_media_play, "Play", serviceIntent(ACTION_PLAY))
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(notificationDrawable)
            .setContentTitle(notificationData.name)
            .setContentText(notificationData.artist)
            .setLargeIcon(art)
            .setContentIntent(notificationActivity?.let { activityIntent(it) })
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(action)
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(session.sessionToken).setShowActionsInCompactView(0))
            .build()
        if (playing) {
            startForeground(NOTIFICATION_ID, notification)
        } else {
            // DETACH leaves the notification up after foreground ends, and notify then replaces it
            // with the Play version.
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
            manager.notify(NOTIFICATION_ID, notification)
        }
    }
}
