/*
 * Runs one ExoPlayer in a foreground service and shares it between four audio sources: radio,
 * podcast, charts and live. Each source has an application-level wrapper, and the service observes
 * that wrapper's LiveData. When a wrapper signals a start, the service pauses the other three
 * wrappers, records currentSource, loads the URL and refreshes the media session and notification
 * for that source. The notification's play/pause button comes back through onStartCommand, which
 * hands the action to the wrapper of currentSource, and that wrapper drives the player again
 * through the observers. For radio, an IMA ads loader plus a daily counter and timestamp kept in
 * DataStore decide when the stream is reloaded with an ad tag; a background job re-checks the
 * frequency rule from the config.
 */
package com.quatetro.newradio.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.ViewGroup

import androidx.core.app.NotificationCompat
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LifecycleService
import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.UiElement
import com.quatetro.newradio.App
import com.quatetro.newradio.R
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.data.local.DataStoreKeys
import com.quatetro.newradio.domen.model.AdsFrequency
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.player.charts.ChartsPlayerEvent
import com.quatetro.newradio.player.charts.ChartsWrapper
import com.quatetro.newradio.player.live.LivePlayerEvent
import com.quatetro.newradio.player.live.LiveWrapper
import com.quatetro.newradio.player.podcast.PodcastPlayerEvent
import com.quatetro.newradio.player.podcast.PodcastWrapper
import com.quatetro.newradio.player.radio.RadioPlaybackState
import com.quatetro.newradio.player.radio.RadioWrapper
import com.quatetro.newradio.presentation.root.RootActivity
import com.quatetro.newradio.utils.DateFormats
import com.quatetro.newradio.utils.diffMinutes
import com.quatetro.newradio.utils.orFalse
import com.quatetro.newradio.utils.orToday
import com.quatetro.newradio.utils.orZero
import com.quatetro.newradio.utils.toText

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlin.coroutines.CoroutineContext

/**
 * LifecycleService makes the service the lifecycle owner that every LiveData observer in
 * observeData is bound to. CoroutineScope lets the bare launch calls below run under
 * supervisorJob.
 */
class PlayerService : LifecycleService(), CoroutineScope, KoinComponent {

    /**
     * Parent of every coroutine this scope launches. As a supervisor, one failing child does not
     * cancel the others. onDestroy cancels its children.
     */
    private val supervisorJob = SupervisorJob()

    private var player: ExoPlayer? = null

    private val mainRepository: MainRepository by inject()
    private val dataStore: DataStore by inject()

    private var audioManager: AudioManager? = null

    private var adsLoader: ImaAdsLoader? = null
    /**
     * Ad media types handed to ImaAdsLoader.Builder in initAdsLoader as the formats the loader may
     * pick for ads.
     */
    private val adMimeTypes = listOf(
        "audio/mp3",
        "video/mp4",
        "image/jpeg",
        "image/gif",
        "image/png"
    )
    /**
     * Holds at most one polling job, because startAdsReloading cancels the previous one before
     * launching a new one.
     */
    private var reloadAdsJob: Job? = null
    /**
     * Filled from radioWrapper.adUiData. The provider is required for local ad insertion in
     * playRadioWithAds.
     */
    private var adViewProvider: AdViewProvider? = null
    /**
     * Container for the companion ad slot. While it is null, initAdsLoader builds no loader at
     * all.
     */
    private var adViewGroup: ViewGroup? = null
    /**
     * Number of ads counted for the current day and ad config. initAdsCounter restores it from
     * DataStore or resets it to 0; incrementAdsCounter raises it when an available ad starts.
     */
    private var adCounter: Int = 0
    /**
     * Set by continueRadioPlayWithAds and cleared when an ad starts. While true, playRadio(url,
     * adUrl) takes the ad path instead of the plain stream.
     */
    private var needStartAd = false

    /**
     * The wrappers are looked up on the App instance at each access, so the service and the UI
     * work on the same objects.
     */
    private val radioWrapper: RadioWrapper get() = (application as App).radioWrapper

    private val podcastWrapper: PodcastWrapper get() = (application as App).podcastWrapper

    private val chartsWrapper: ChartsWrapper get() = (application as App).chartsWrapper

    private val liveWrapper: LiveWrapper get() = (application as App).liveWrapper

    /**
     * These flags compare against currentSource and are all false while it is still null.
     */
    private val isRadio get() = currentSource == PlayerSource.Radio

    private val isPodcast get() = currentSource == PlayerSource.Podcast

    private val isCharts get() = currentSource == PlayerSource.Chart

    private val isLive get() = currentSource == PlayerSource.Live

    /**
     * Null until the first start, continue or capture event. It routes notification actions, gates
     * the update*Media helpers and decides which pause events reach the player.
     */
    private var currentSource: PlayerSource? = null

    private var mediaSession: MediaSessionCompat? = null

    /**
     * Coroutines launched without an explicit dispatcher run on IO. Code that touches the player
     * switches to Main, either through withContext or through flowOn in playBackState.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO + supervisorJob

    /**
     * Full loss pauses every wrapper. Transient loss only mutes the player with volume 0, and a
     * later gain restores volume 1. Can-duck loss both mutes and pauses, and any other code mutes.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener {
        when (it) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                radioWrapper.pause()
                podcastWrapper.pause()
                chartsWrapper.pause()
                liveWrapper.pause()
            }
            AudioManager.AUDIOFOCUS_GAIN -> player?.volume = 1f
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> player?.volume = 0f
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                player?.volume = 0f
                radioWrapper.pause()
                podcastWrapper.pause()
                chartsWrapper.pause()
                liveWrapper.pause()
            }
            else -> player?.volume = 0f
        }
    }
    private val audioBecomingNoisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    /**
     * Registered in each createMediaSession overload and unregistered in clear.
     */
    private val audioBecomingNoisyReceiver = AudioBecomingNoisyReceiver()

    /**
     * Job of the one-second position poll. It is started when the player begins playing and
     * cancelled when it stops.
     */
    private var playBackStateJob: Job? = null

    /**
     * Built once in initAttributes. Play and pause target this service with an ACTION extra;
     * content opens RootActivity.
     */
    private var playIntent: PendingIntent? = null
    private var pauseIntent: PendingIntent? = null
    private var contentIntent: PendingIntent? = null

    /**
     * Order matters: the intents and audioManager must exist before the player's listener can use
     * them, and the player must exist before the observers fire, because initAdsCounter returns
     * early while player is null.
     */
    override fun onCreate() {
        super.onCreate()
        initAttributes()
        initPlayer()
        observeData()
    }

    private fun initAttributes() {
        // The three PendingIntents differ only in their extras, which PendingIntent matching
        // ignores. The distinct request codes 1, 2 and 4 keep them from being merged, and
        // FLAG_UPDATE_CURRENT refreshes the extras if an intent with the same code already exists.
        var appContext = applicationContext
        val playIntent = Intent(appContext, this::class.java).apply {
            putExtra(ACTION, ACTION_PLAY)
        }
        this.playIntent =
            PendingIntent.getService(
                appContext,
                APP_PLAY_PENDING_INTENT_CODE,
                playIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val pauseIntent = Intent(appContext, this::class.java).apply {
            putExtra(ACTION, ACTION_PAUSE)
        }
        this.pauseIntent =
            PendingIntent.getService(
                appContext,
                APP_PAUSE_PENDING_INTENT_CODE,
                pauseIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val contentIntent = Intent(appContext, RootActivity::class.java).apply {
            putExtra(ACTION, ACTION_CONTENT)
        }
        this.contentIntent =
            PendingIntent.getActivity(
                appContext,
                APP_CONTENT_PENDING_INTENT_CODE,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Creates the shared player. Its listener ties audio focus and position polling to isPlaying
     * and reacts to end-of-media per source.
     */
    private fun initPlayer() {
        player = ExoPlayer.Builder(this)
            .build()
        player?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // On API 26+ focus is requested with a freshly built AudioFocusRequest at each
                // change. Release goes through the listener-based abandonAudioFocus on every API
                // level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setOnAudioFocusChangeListener(audioFocusChangeListener)
                        .build()
                    if (isPlaying)
                        audioManager?.requestAudioFocus(focusRequest)
                    else audioManager?.abandonAudioFocus(audioFocusChangeListener)

                } else {
                    if (isPlaying)
                        @Suppress("DEPRECATION")
                        audioManager?.requestAudioFocus(
                            audioFocusChangeListener,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN
                        )
                    else audioManager?.abandonAudioFocus(audioFocusChangeListener)
                }
                // A new poll is started on each transition to playing, and the previous job is
                // cancelled on each transition to stopped. The position and duration it emits
                // reach podcastWrapper only while the podcast is the current source.
                if (isPlaying) {
                    playBackStateJob = launch {
                        player?.playBackState()?.collect { (position, duration) ->
                            if (isPodcast) {
                                podcastWrapper.updatePosition(position, duration)
                            }
                        }
                    }
                } else playBackStateJob?.cancel()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (currentSource) {
                    PlayerSource.Radio -> {
                        when (playbackState) {
                            // A finished radio item is released in the wrapper only when its
                            // playback state marks it as a playlist item. A finished live stream
                            // is left alone here.
                            Player.STATE_ENDED -> {
                                if (radioWrapper.playerPlayback.value?.isPlaylistItem.orFalse()) {
                                    radioWrapper.releasePlaylistItem()
                                }
                            }
                            else -> {}
                        }
                    }
                    PlayerSource.Chart -> {
                        when (playbackState) {
                            // The end of a chart track is reported to chartsWrapper as a pause.
                            Player.STATE_ENDED -> {
                                chartsWrapper.pause()
                            }
                            else -> {}
                        }
                    }
                    PlayerSource.Podcast -> {
                        when (playbackState) {
                            Player.STATE_ENDED -> {

                            }
                            else -> {}
                        }
                    }
                    PlayerSource.Live -> {
                        when (playbackState) {
                            Player.STATE_ENDED -> {

                            }
                            else -> {}
                        }
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Created on first use by initAdsLoader and shared by every loader built later. An ad counts
     * as available only when both the ad and its content type are non-null. The ad UI follows that
     * flag, and only available ads raise the daily counter.
     */
    private val adEventListener: AdEvent.AdEventListener by lazy {
        AdEvent.AdEventListener { adEvent ->
            when (adEvent.type) {
                AdEvent.AdEventType.STARTED -> {
                    val isAdAvailable = adEvent.ad != null && adEvent.ad?.contentType != null

                    radioWrapper.showAdUi(isAdAvailable)

                    if (isAdAvailable) {
                        incrementAdsCounter()
                    }
                }
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    radioWrapper.showAdUi(false)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Every observer is bound to the service lifecycle and runs on the main thread. A new config
     * re-evaluates the ad counter and restarts the ad polling.
     */
    private fun observeData() {
        mainRepository.config.observe(this) { config ->
            initAdsCounter(config)
        }
        // Media changes refresh the radio notification; updateRadioMedia ignores them unless radio
        // is current.
        radioWrapper.media.observe(this) {
            updateRadioMedia()
        }
        // A playing state with a non-empty URL makes radio the current source. A playlist item
        // plays from position 0. An ad already in progress is resumed instead of reloaded.
        // Otherwise playRadio chooses between the plain and the ad-tagged stream.
        radioWrapper.playerPlayback.observe(this) { playerPlayback: RadioPlaybackState ->
            if (playerPlayback.isPlaying && !playerPlayback.streamUrl.isNullOrEmpty()) {
                podcastWrapper.pause()
                chartsWrapper.pause()
                liveWrapper.pause()
                currentSource = PlayerSource.Radio

                if (playerPlayback.isPlaylistItem.orFalse()) {
                    playListItem(playerPlayback.streamUrl)
                    updateRadioMedia()
                } else {
                    if (player?.isPlayingAd.orFalse()) {
                        player?.play()
                        updateRadioMedia()
                    } else {
                        playRadio(playerPlayback.streamUrl, playerPlayback.adUrl)
                        updateRadioMedia()
                    }
                }
            } else {
                // The player is paused only when radio owns it, so a radio pause arriving while
                // another source plays does not stop that source.
                if (isRadio) {
                    player?.pause()
                }
                updateRadioMedia()
            }
        }
        // Each emission carries the ad view provider and the container, and rebuilds the ads
        // loader for the new views.
        radioWrapper.adUiData.observe(this) {
            adViewProvider = it.first
            adViewGroup = it.second
            initAdsLoader()
        }
        // When the activity is hidden during an ad, and the podcast is not current, the ad is
        // dropped and the plain stream is restarted through continueRadioPlay.
        radioWrapper.isActivityVisible.observe(this) { isVisible ->
            if (!isVisible && !isPodcast) {
                if (player?.isPlaying == true && player?.isPlayingAd == true) {
                    continueRadioPlay()
                }
            }
            updateRadioMedia()
        }
        // For charts, podcast and live, a media change rebuilds the notification only while that
        // wrapper is not playing; during playback the event handlers below refresh it instead.
        chartsWrapper.media.observe(this) {
            if (chartsWrapper.chartsPlayback.value?.isPlaying.orFalse().not()) {
                updateChartsMedia()
            }
        }
        podcastWrapper.media.observe(this) {
            if (podcastWrapper.podcastPlayback.value?.isPlaying.orFalse().not()) {
                updatePodcastMedia()
            }
        }
        liveWrapper.media.observe(this) {
            if (liveWrapper.livePlayback.value?.isPlaying.orFalse().not()) {
                updateLiveMedia()
            }
        }
        // Start plays a chart from position 0. ContinuePlay resumes from the position stored in
        // the wrapper's media, or from 0 when none is stored. Next and Previous change nothing in
        // the player here.
        chartsWrapper.playerEvent.observe(this) { chartsPlayerEvent: ChartsPlayerEvent ->
            when (chartsPlayerEvent) {
                is ChartsPlayerEvent.Pause -> {
                    if (isCharts) {
                        player?.pause()
                        updateChartsMedia()
                    }
                }
                is ChartsPlayerEvent.Start -> {
                    radioWrapper.pause()
                    podcastWrapper.pause()
                    liveWrapper.pause()
                    currentSource = PlayerSource.Chart
                    playListItem(chartsPlayerEvent.url)
                    updateChartsMedia()
                }
                is ChartsPlayerEvent.ContinuePlay -> {
                    radioWrapper.pause()
                    podcastWrapper.pause()
                    liveWrapper.pause()
                    currentSource = PlayerSource.Chart
                    playListItem(chartsPlayerEvent.url, chartsWrapper.media.value?.position.orZero())
                    updateChartsMedia()
                }
                is ChartsPlayerEvent.NextChart -> {

                }
                is ChartsPlayerEvent.PreviousChart -> {

                }
            }
        }
        // Live playback is split into steps: Prepare loads the URL without starting playback,
        // Start only claims the source and refreshes the notification, and ContinuePlay actually
        // calls play.
        liveWrapper.liveEvent.observe(this) { liveEvent ->
            when(liveEvent) {
                is LivePlayerEvent.Start -> {
                    radioWrapper.pause()
                    chartsWrapper.pause()
                    podcastWrapper.pause()

                    currentSource = PlayerSource.Live

                    updateLiveMedia()
                }
                is LivePlayerEvent.Pause -> {
                    if (isLive) {
                        player?.pause()
                        updateLiveMedia()
                    }
                }
                is LivePlayerEvent.ContinuePlay -> {
                    radioWrapper.pause()
                    chartsWrapper.pause()
                    podcastWrapper.pause()

                    currentSource = PlayerSource.Live
                    player?.play()
                    updateLiveMedia()
                }
                is LivePlayerEvent.Prepare -> {
                    radioWrapper.pause()
                    chartsWrapper.pause()
                    podcastWrapper.pause()

                    // Gives the live wrapper direct access to the shared player.
                    liveWrapper.player = player
                    player?.let {
                        // The stream is reloaded unless live already owns a playing player. For
                        // example, while the radio is playing, currentSource is Radio, so the live
                        // URL is loaded; while live itself is playing, nothing happens.
                        if (!it.isPlaying || currentSource != PlayerSource.Live) {
                            liveWrapper.prepared()
                            currentSource = PlayerSource.Live
                            preparePlayerLive(liveEvent.url)
                        }
                    }
                }
                // Capture events only refresh the notification. PlayFromCapture also claims the
                // source, so updateLiveMedia is not skipped.
                LivePlayerEvent.PauseFromCapture -> {
                    updateLiveMedia()
                }
                LivePlayerEvent.PlayFromCapture -> {
                    currentSource = PlayerSource.Live
                    updateLiveMedia()
                }
            }
        }
        // Podcast events follow the charts pattern. In addition they can seek relative to the
        // position or to a share of the duration, and seeks apply only while the podcast is
        // current.
        podcastWrapper.playerEvent.observe(this) { podcastPlayerEvent: PodcastPlayerEvent ->
            when (podcastPlayerEvent) {
                is PodcastPlayerEvent.Pause -> {
                    if (isPodcast) {
                        player?.pause()
                        updatePodcastMedia()
                    }
                }
                is PodcastPlayerEvent.Start -> {
                    radioWrapper.pause()
                    chartsWrapper.pause()
                    liveWrapper.pause()
                    currentSource = PlayerSource.Podcast
                    playListItem(podcastPlayerEvent.url)
                    updatePodcastMedia()
                }
                is PodcastPlayerEvent.ContinuePlay -> {
                    radioWrapper.pause()
                    chartsWrapper.pause()
                    liveWrapper.pause()
                    currentSource = PlayerSource.Podcast
                    playListItem(podcastPlayerEvent.url, podcastWrapper.media.value?.position.orZero())
                    updatePodcastMedia()
                }
                is PodcastPlayerEvent.FastForward30 -> {
                    if (isPodcast) {
                        // The offset is added to currentPosition: 45_000 ms becomes 75_000 forward
                        // or 15_000 back. orZero supplies 0 only when player is null.
                        player?.seekTo(player?.currentPosition?.plus(30 * 1000L).orZero())
                        updatePodcastMedia()
                    }
                }
                is PodcastPlayerEvent.FastBack30 -> {
                    if (isPodcast) {
                        player?.seekTo(player?.currentPosition?.minus(30 * 1000L).orZero())
                        updatePodcastMedia()
                    }
                }
                is PodcastPlayerEvent.FastByPercentage -> {
                    if (isPodcast) {
                        // The target is duration times percent, truncated to Long. For example,
                        // 600_000 ms × 0.25 gives 150_000 ms.
                        player?.seekTo(player?.duration?.times(podcastPlayerEvent.percent).orZero().toLong())
                        updatePodcastMedia()
                    }
                }
            }
        }
    }

    /**
     * Each update*Media helper does nothing unless its source is current. The first call creates
     * the media session and moves the service to the foreground; later calls only rebuild the
     * notification.
     */
    private fun updateRadioMedia() {
        if (!isRadio) return
        if (mediaSession == null) {
            createMediaSession(radioWrapper)
        } else {
            createNotification(radioWrapper)
        }
    }

    private fun updatePodcastMedia() {
        if (!isPodcast) return
        if (mediaSession == null) {
            createMediaSession(podcastWrapper)
        } else {
            createNotification(podcastWrapper)
        }
    }

    private fun updateLiveMedia() {
        if (!isLive) return
        if (mediaSession == null) {
            createMediaSession(liveWrapper)
        } else {
            createNotification(liveWrapper)
        }
    }

    private fun updateChartsMedia() {
        if (!isCharts) return
        if (mediaSession == null) {
            createMediaSession(chartsWrapper)
        } else {
            createNotification(chartsWrapper)
        }
    }

    /**
     * The four createMediaSession overloads differ only in the wrapper used for the notification.
     * Each one creates and activates a session, registers the noisy receiver and starts the
     * foreground service. From SDK 33 the call also declares the media playback foreground type.
     */
    private fun createMediaSession(
        radioWrapper: RadioWrapper
    ) {
        mediaSession = MediaSessionCompat(applicationContext, TAG, null, null)
        mediaSession?.isActive = true
        registerReceiver(audioBecomingNoisyReceiver, audioBecomingNoisyIntentFilter)
        if (Build.VERSION.SDK_INT < 33)
            startForeground(NOTIFICATION_ID, createNotification(radioWrapper))
        else
            @Suppress("InlinedApi")
            startForeground(
                NOTIFICATION_ID,
                createNotification(radioWrapper),
                FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
    }

    private fun createMediaSession(
        chartsWrapper: ChartsWrapper
    ) {
        mediaSession = MediaSessionCompat(applicationContext, TAG, null, null)
        mediaSession?.isActive = true
        registerReceiver(audioBecomingNoisyReceiver, audioBecomingNoisyIntentFilter)
        if (Build.VERSION.SDK_INT < 33)
            startForeground(NOTIFICATION_ID, createNotification(chartsWrapper))
        else
            @Suppress("InlinedApi")
            startForeground(
                NOTIFICATION_ID,
                createNotification(chartsWrapper),
                FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
    }

    private fun createMediaSession(
        podcastWrapper: PodcastWrapper
    ) {
        mediaSession = MediaSessionCompat(applicationContext, TAG, null, null)
        mediaSession?.isActive = true
        registerReceiver(audioBecomingNoisyReceiver, audioBecomingNoisyIntentFilter)
        if (Build.VERSION.SDK_INT < 33)
            startForeground(NOTIFICATION_ID, createNotification(podcastWrapper))
        else
            @Suppress("InlinedApi")
            startForeground(
                NOTIFICATION_ID,
                createNotification(podcastWrapper),
                FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
    }

    private fun createMediaSession(
        liveWrapper: LiveWrapper
    ) {
        mediaSession = MediaSessionCompat(applicationContext, TAG, null, null)
        mediaSession?.isActive = true
        registerReceiver(audioBecomingNoisyReceiver, audioBecomingNoisyIntentFilter)
        if (Build.VERSION.SDK_INT < 33)
            startForeground(NOTIFICATION_ID, createNotification(liveWrapper))
        else
            @Suppress("InlinedApi")
            startForeground(
                NOTIFICATION_ID,
                createNotification(liveWrapper),
                FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
    }

    /**
     * Each createNotification overload treats a missing playback state as not playing and passes
     * the wrapper's current media, which may be null.
     */
    private fun createNotification(radioWrapper: RadioWrapper): Notification {
        return createWrapperNotification(radioWrapper.playerPlayback.value?.isPlaying.orFalse(), radioWrapper.media.value)
    }

    private fun createNotification(podcastWrapper: PodcastWrapper): Notification {
        return createWrapperNotification(podcastWrapper.podcastPlayback.value?.isPlaying.orFalse(), podcastWrapper.media.value)
    }

    private fun createNotification(chartsWrapper: ChartsWrapper): Notification {
        return createWrapperNotification(chartsWrapper.chartsPlayback.value?.isPlaying.orFalse(), chartsWrapper.media.value)
    }

    private fun createNotification(liveWrapper: LiveWrapper): Notification {
        return createWrapperNotification(liveWrapper.livePlayback.value?.isPlaying.orFalse(), liveWrapper.media.value)
    }

    /**
     * Besides building the notification, this requests or abandons audio focus to match isPlaying.
     * It also pushes state and metadata into the session: the position is fixed at 0, the speed at
     * 1 and the duration at 0. Missing media fields become empty strings or null bitmaps.
     */
    private fun createWrapperNotification(isPlaying: Boolean, mediaState: MediaState?): Notification {
        if (isPlaying) {
            @Suppress("DEPRECATION")
            audioManager?.requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        } else {
            @Suppress("DEPRECATION")
            audioManager?.abandonAudioFocus(audioFocusChangeListener)
        }
        mediaSession?.apply {
            @Suppress("DEPRECATED")
            setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                        0L,
                        1f
                    )
                    .build()
            )
            setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaState?.stationTitle.orEmpty())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaState?.artist.orEmpty())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, mediaState?.imageBitmap)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, mediaState?.imageBitmap)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, mediaState?.song.orEmpty())
                    .build()
            )
        }
        // The single action toggles. A playing source shows the pause icon, the "PAUSE" label and
        // pauseIntent; a paused one shows play. setShowActionsInCompactView(0) keeps that one
        // action visible in the collapsed view.
        val icon = if (isPlaying) R.drawable.ic_notification_pause else R.drawable.ic_notification_play
        val title = if (isPlaying) "PAUSE" else "PLAY"
        val pendingIntent = if (isPlaying) pauseIntent else playIntent
        val notification = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_statusbar_play)
            .setContentTitle(mediaState?.artist.orEmpty())
            .setContentText(mediaState?.song.orEmpty())
            .setLargeIcon(mediaState?.imageBitmap)
            .addAction(
                icon,
                title,
                pendingIntent
            )
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession?.sessionToken)
                    .setShowActionsInCompactView(0)
            )
            .setContentIntent(contentIntent)
            .setColorized(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setChannelId(NOTIFICATION_CHANNEL_ID)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on each call. Creating a channel whose id already exists does
            // not replace it.
            notificationManager.createNotificationChannel(NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW))
        }
        // Reusing NOTIFICATION_ID replaces the notification that startForeground posted, instead
        // of adding a second one.
        notificationManager.notify(NOTIFICATION_ID, notification)
        return notification
    }

    /**
     * The ACTION extra defaults to 0, so an intent without it, or a null intent after a sticky
     * restart, changes nothing. With currentSource still null, play and pause are ignored.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.getIntExtra(ACTION, 0)) {
            ACTION_PLAY -> {
                when (currentSource) {
                    PlayerSource.Radio -> radioWrapper.playStation()
                    PlayerSource.Podcast -> podcastWrapper.play()
                    PlayerSource.Chart -> chartsWrapper.play()
                    PlayerSource.Live -> liveWrapper.play()
                    else -> {}
                }
            }
            ACTION_PAUSE -> {
                when (currentSource) {
                    PlayerSource.Radio -> radioWrapper.pause()
                    PlayerSource.Podcast -> podcastWrapper.pause()
                    PlayerSource.Chart -> chartsWrapper.pause()
                    PlayerSource.Live -> liveWrapper.pause()
                    else -> {}
                }
            }
        }
        return Service.START_STICKY
    }

    /**
     * Loads a track or playlist item, seeks before prepare so playback starts at the resume point,
     * and starts it. It also hides any radio ad UI. A null player or an empty URL makes it return
     * without changes.
     */
    private fun playListItem(url: String?, position: Long = 0) {
        if (player == null) return
        if (url.isNullOrEmpty()) return
        val mediaItem: MediaItem =
            MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build()
        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)
        player?.setMediaSource(mediaSource)
        player?.seekTo(position)
        player?.prepare()
        player?.volume = 1f
        player?.playWhenReady = true
        radioWrapper.showAdUi(false)
    }

    /**
     * Prepares the live stream without setting playWhenReady, so sound starts only when
     * LivePlayerEvent.ContinuePlay calls play.
     */
    private fun preparePlayerLive(url: String?, position: Long = 0) {
        if (player == null) return
        if (url.isNullOrEmpty()) return
        player?.setMediaItem(MediaItem.fromUri(url.orEmpty()))
        player?.seekTo(position)
        player?.prepare()
        player?.volume = 1f
    }

    /**
     * Releases the player, the ads loader and the session, and gives up audio focus. The receiver
     * is registered only once a session exists, and unregistering a receiver that was never
     * registered throws IllegalArgumentException; runCatching only logs that.
     */
    private fun clear() {
        player?.stop()
        player?.release()
        adsLoader?.release()
        runCatching {
            unregisterReceiver(audioBecomingNoisyReceiver)
        }.onFailure {
            it.printStackTrace()
        }

        mediaSession?.release()
        mediaSession = null
        @Suppress("DEPRECATION")
        audioManager?.abandonAudioFocus(audioFocusChangeListener)
        audioManager = null
    }

    /**
     * Cancelling the supervisor's children stops the position poll and the ad reload loop.
     */
    override fun onDestroy() {
        clear()
        stopSelf()
        supervisorJob.cancelChildren()
        super.onDestroy()
    }

    /**
     * A null player or an empty URL leaves the player untouched. needStartAd, set by the reload
     * job, decides whether this start carries the ad tag.
     */
    private fun playRadio(url: String?, adUrl: String?) {
        if (player == null) return
        if (url.isNullOrEmpty()) return
        if (needStartAd) {
            playRadioWithAds(url, adUrl)
        } else {
            playRadio(url)
        }
    }

    /**
     * Called on Main by the reload job. The flag is set before the guards, so even when this
     * returns early, the next radio start in playRadio takes the ad path. It returns when the
     * podcast is current, the player is not playing, the item is a playlist item, no stream URL
     * exists, or an ad is already playing.
     */
    internal fun continueRadioPlayWithAds() {
        needStartAd = true
        val playerPlayback = radioWrapper.playerPlayback.value

        if (isPodcast || player?.isPlaying == false || playerPlayback?.isPlaylistItem.orFalse() || playerPlayback?.streamUrl == null) {
            return
        }
        if (player?.isPlaying == true && player?.isPlayingAd == true) {
            return
        }

        playRadioWithAds(playerPlayback?.streamUrl, playerPlayback?.adUrl)
    }

    /**
     * Rebuilds the loader, then attaches the ad tag when adUrl parses. A null adUrl makes
     * Uri.parse throw, so runCatching leaves the item without an ads configuration.
     */
    private fun playRadioWithAds(url: String?, adUrl: String?) {
        initAdsLoader()
        val mediaItem: MediaItem =
            MediaItem.Builder()
                .setUri(url)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .apply {
                    runCatching { Uri.parse(adUrl) }.getOrNull()?.let { uri ->
                        setAdsConfiguration(
                            MediaItem.AdsConfiguration.Builder(
                                uri
                            ).build()
                        )
                    }
                }.build()
        val mediaSourceFactory: DefaultMediaSourceFactory =
            DefaultMediaSourceFactory(DefaultHttpDataSource.Factory())

        // Ads are inserted locally only when both the view provider and the loader exist;
        // otherwise the same stream plays without ads.
        if (adViewProvider != null && adsLoader != null) {
            mediaSourceFactory.setLocalAdInsertionComponents(
                { _: MediaItem.AdsConfiguration -> adsLoader!! },
                adViewProvider!!
            )
        }

        val mediaSource: MediaSource = mediaSourceFactory.createMediaSource(mediaItem)

        // The loader is given the player before the source is set and prepared, which ImaAdsLoader
        // requires before playback starts.
        adsLoader?.setPlayer(player)
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.volume = 1f
        player?.playWhenReady = true
    }

    /**
     * Builds a fresh loader with one 720×720 companion slot in adViewGroup, plus the attribution
     * and countdown UI. The previous loader is released first, so only one loader is alive at a
     * time.
     */
    private fun initAdsLoader() {
        if (adViewGroup == null) {
            return
        }
        val companionAdSlot = ImaSdkFactory.getInstance().createCompanionAdSlot()
        companionAdSlot.setContainer(adViewGroup!!)
        companionAdSlot.setSize(720, 720)
        val companionAdSlots = ArrayList<CompanionAdSlot>()
        companionAdSlots.add(companionAdSlot)
        val uiElements = setOf(UiElement.AD_ATTRIBUTION, UiElement.COUNTDOWN)
        adsLoader?.release()
        adsLoader = ImaAdsLoader.Builder(this)
            .setAdMediaMimeTypes(adMimeTypes)
            .setCompanionAdSlots(companionAdSlots)
            .setAdUiElements(uiElements)
            .setAdEventListener(adEventListener)
            .build()
    }

    /**
     * Hides the ad UI and reloads the radio URL through the plain path, which has no ads
     * components, so the running ad is dropped.
     */
    private fun continueRadioPlay() {
        radioWrapper.showAdUi(false)
        val playerPlayback = radioWrapper.playerPlayback.value
        if (player == null || playerPlayback?.streamUrl == null) return
        val radioUrl =
            playerPlayback.streamUrl ?: return
        playRadio(radioUrl)
    }

    /**
     * Uses DefaultMediaSourceFactory without local ad insertion, so no ad tag is played even when
     * one exists.
     */
    private fun playRadio(url: String?) {
        val mediaItem: MediaItem =
            MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build()
        val mediaSource: MediaSource = DefaultMediaSourceFactory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.volume = 1f
        player?.playWhenReady = true
    }

    /**
     * Only the radio and podcast wrappers are paused when output becomes noisy; charts and live
     * keep playing.
     */
    private inner class AudioBecomingNoisyReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent?.action) {
                radioWrapper.pause()
                podcastWrapper.pause()
            }
        }

    }

    // emits (current position, duration) of the player while collected
    private fun ExoPlayer.playBackState(): Flow<Pair<Long, Long>> = flow {
        // Runs until the collector is cancelled. delay is the cancellation point, and each tick
        // reads the player on Main.
        while (true) {
            emit(currentPosition to duration)
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)

    /**
     * True when at least adsFrequency.period minutes have passed since the last stored ad view and
     * fewer than adsFrequency.times ads were counted. A missing timestamp is replaced through
     * orToday. For example, with period 30 and times 3, a view 45 minutes ago with a counter of 2
     * passes, and a counter of 3 fails.
     */
    private suspend fun isShowAdsConditionValid(config: Config?): Boolean {
        if (config == null) {
            return false
        }
        val adsPeriodMin = config.adsFrequency.period
        val viewsLimit = config.adsFrequency.times

        val lastAdView = dataStore.getResult(longPreferencesKey(DataStoreKeys.DATA_STORE_LAST_AD_VIEW))?.let { Date(it) }.orToday()
        val currentDate = Date()

        val diffMin = diffMinutes(currentDate, lastAdView)
        Log.d(TAG, "isValid(last=${lastAdView.toText(DateFormats.DEFAULT)} now=${currentDate.toText(DateFormats.DEFAULT)} diffMinutes=$diffMin")
        return diffMin >= adsPeriodMin && adCounter < viewsLimit
    }

    /**
     * Without an argument it uses the repository's current config, and a null config does nothing.
     * The job checks once at the start and triggers ads at once when the rule already holds.
     * Otherwise it waits period minutes plus one second, e.g. 30 gives 1_801_000 ms, and re-checks
     * until the rule holds.
     */
    private fun startAdsReloading(config: Config? = mainRepository.config.value) {
        if (config == null) {
            return
        }
        reloadAdsJob?.cancel()
        reloadAdsJob = launch(Dispatchers.IO) {
            while (!isShowAdsConditionValid(config)) {
                Log.d(TAG, "start before delay")
                delay(config.adsFrequency.period * 60_000L + 1000)
                Log.d(TAG, "start after delay")
                if (!isShowAdsConditionValid(config)) {
                    Log.d(TAG, "bad frequency condition")
                } else {
                    Log.d(TAG, "good frequency condition")
                    withContext(Dispatchers.Main) {
                        continueRadioPlayWithAds()
                    }
                    // Returning here ends the loop after a single trigger, so the trigger below
                    // runs only when the first check already passed.
                    return@launch
                }
            }
            Log.d(TAG, "showAdsConditionValid")
            withContext(Dispatchers.Main) {
                continueRadioPlayWithAds()
            }
        }
    }

    /**
     * Runs on Main and returns early while player is null. It stores the new ad frequency when it
     * differs from the saved one, and seeds a missing last-view timestamp to one day before now.
     * That seed makes the day-of-month check below differ, so a first run starts with a counter of
     * 0.
     */
    private fun initAdsCounter(config: Config?) = launch(Dispatchers.Main) {
        if (player == null) {
            return@launch
        }

        val lastAdsFrequency = withContext(Dispatchers.IO) {
            dataStore.getObject<AdsFrequency>(DataStoreKeys.DATA_STORE_ADS_FREQUENCY)
        }
        val isNewConfig = lastAdsFrequency != config?.adsFrequency
        if (isNewConfig) {
            dataStore.saveObject(stringPreferencesKey(DataStoreKeys.DATA_STORE_ADS_FREQUENCY), config?.adsFrequency)
        }

        val lastAdViewDate = Calendar.getInstance()
        dataStore.getResult(longPreferencesKey(DataStoreKeys.DATA_STORE_LAST_AD_VIEW))?.let {
            lastAdViewDate.time = Date(it)
        } ?: run {
            with(lastAdViewDate) {
                add(Calendar.DATE, -1)
                dataStore.saveResult(longPreferencesKey(DataStoreKeys.DATA_STORE_LAST_AD_VIEW), time.time)
            }
        }
        val lastAdView = lastAdViewDate.time.toText(DateFormats.DEFAULT)
        val counter = dataStore.getResult(intPreferencesKey(DataStoreKeys.DATA_STORE_AD_COUNTER))
        Log.d(TAG, "Store(newConfig=$isNewConfig lastAdView=$lastAdView) adCounter=${counter.orZero()}")
        // если день месяца последнего просмотра отличается от текущего или изменился конфиг рекламы
        if (isNewConfig || Calendar.getInstance().get(Calendar.DAY_OF_MONTH) != lastAdViewDate.get(Calendar.DAY_OF_MONTH)) {
            // The reset happens only in memory; the stored counter is overwritten by the next
            // incrementAdsCounter. For example, a last view on the 14th checked on the 15th resets
            // the counter.
            adCounter = 0
            startAdsReloading(config)
            return@launch
        }

        // The same day under the same config keeps the saved count, or 0 when none is stored, so
        // the limit spans service restarts.
        adCounter = dataStore.getResult(intPreferencesKey(DataStoreKeys.DATA_STORE_AD_COUNTER)).orZero()
        startAdsReloading(config)
    }

    /**
     * Clears the ad flag, then persists the new count and the current time as the last view.
     * Restarting the reload job makes the next ad wait at least one full period from now.
     */
    private fun incrementAdsCounter() = launch(Dispatchers.Main) {
        needStartAd = false
        adCounter++
        val dateNow = Date()
        dataStore.saveResult(intPreferencesKey(DataStoreKeys.DATA_STORE_AD_COUNTER), adCounter)
        dataStore.saveResult(longPreferencesKey(DataStoreKeys.DATA_STORE_LAST_AD_VIEW), Date().time)
        Log.d(TAG, "Save(date=${dateNow.toText(DateFormats.DEFAULT)} counter=$adCounter)")

        startAdsReloading()
    }

    /**
     * The request codes keep the three PendingIntents apart. ACTION is the extra key, and its
     * values 1002 and 1003 are the ones onStartCommand matches; ACTION_CONTENT is only passed to
     * RootActivity.
     */
    companion object {
        private const val TAG = "PlayerService"

        const val APP_PLAY_PENDING_INTENT_CODE = 1
        const val APP_PAUSE_PENDING_INTENT_CODE = 2
        const val APP_CONTENT_PENDING_INTENT_CODE = 4

        const val NOTIFICATION_ID = 666
        const val NOTIFICATION_CHANNEL_ID = "NewaradioPlayerService"
        const val NOTIFICATION_CHANNEL_NAME = "Newradio"
        const val ACTION = "PlayerServiceAction"
        const val ACTION_PLAY = 1002
        const val ACTION_PAUSE = 1003

        const val ACTION_CONTENT = 1005
    }
}
