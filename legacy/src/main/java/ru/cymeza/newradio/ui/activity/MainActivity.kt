/*
 * Hosts the main screen: a bottom navigation bar swaps tab fragments in one container, a
 * bottom-sheet mini player follows the media session of RadioPlayerService, ad banners rotate on a
 * timer, and a socket feed supplies now-playing songs. Playback state moves from
 * MediaBrowserCompat to a MediaControllerCompat attached to the activity, then through callback
 * into onPlaybackStateChanged. That method updates the play button and posts RotateEvent and
 * PlayerStateEvent on EventBus. Socket messages and city choices also become EventBus posts
 * (SongEvent, PlaylistEvent, UrlEvent, CitySelectedEvent) for other subscribers. Banner rotation
 * is a Handler loop started in onStart and stopped in onStop, and PrefManager keeps the elapsed
 * time so a cycle can resume on the next visit.
 */
package ru.cymeza.newradio.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.graphics.Color
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.provider.Settings
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flurry.android.FlurryAgent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.interstitial.InterstitialAd
import io.socket.client.IO
import io.socket.client.Socket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.R
import ru.cymeza.newradio.banner.Banner
import ru.cymeza.newradio.data.eventbus.BonusEvent
import ru.cymeza.newradio.data.eventbus.CheckDaast
import ru.cymeza.newradio.data.eventbus.CitySelectedEvent
import ru.cymeza.newradio.data.eventbus.PauseEvent
import ru.cymeza.newradio.data.eventbus.PlayEvent
import ru.cymeza.newradio.data.eventbus.PlayerStateEvent
import ru.cymeza.newradio.data.eventbus.PlaylistEvent
import ru.cymeza.newradio.data.eventbus.RotateEvent
import ru.cymeza.newradio.data.eventbus.SongEvent
import ru.cymeza.newradio.data.eventbus.UrlEvent
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.databinding.ActivityMainBinding
import ru.cymeza.newradio.presentation.main.MainPresenter
import ru.cymeza.newradio.presentation.main.MainView
import ru.cymeza.newradio.radio.RadioPlayerService
import ru.cymeza.newradio.sockets.SocketEvent
import ru.cymeza.newradio.ui.activity.city.CityListActivity
import ru.cymeza.newradio.ui.fragment.InternetErrorFragment
import ru.cymeza.newradio.ui.fragment.artists.ArtistsFragment
import ru.cymeza.newradio.ui.fragment.charts.ChartsFragment
import ru.cymeza.newradio.ui.fragment.ether.EtherFragment
import ru.cymeza.newradio.ui.fragment.feed.FeedFragment
import ru.cymeza.newradio.ui.fragment.more.MoreFragment
import ru.cymeza.newradio.ui.fragment.shows.ShowsTabFragment
import ru.cymeza.newradio.util.PrefManager
import ru.cymeza.newradio.util.SettingsContentObserver
import kotlin.math.pow
import kotlin.math.sqrt

@Suppress("NAME_SHADOWING")
class MainActivity : NewRadioMvpActivity(), MainView {
    /**
     * Inflated in onCreate before any other view work; every banner, container and close button is
     * reached through it.
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var bottomSheetPlayer: BottomSheetBehavior<View>
    private lateinit var mediaBrowser: MediaBrowserCompat
    private lateinit var navigation: BottomNavigationView
    private var newsItem: MenuItem? = null
    /**
     * Item id of the currently selected navigation tab, starting at the ether tab; the selection
     * listener uses it to restore the previous tab's icon and to ignore reselection.
     */
    private var oldIcon: Int = 0
    /**
     * Null until initSockets builds it; after that the same instance is reused and only
     * reconnected.
     */
    private var socket: Socket? = null
    /**
     * Kept so onDestroy can unregister the observer that onCreate registers.
     */
    private var settingsObserver: ContentObserver? = null
    private val TAG = "MainActivity"
    private val gson = Gson()
    /**
     * Main-thread handler shared by banner rotation and the play-click retry; onDestroy clears
     * every pending message on it.
     */
    private val handler = Handler()
    /**
     * True between onStart and onStop; a rotation tick shows the full-screen interstitial only
     * while this is set.
     */
    var showing = true
    /**
     * Flipped on each tick, so center and bottom layouts take turns: true runs the center layout
     * next, false the bottom one.
     */
    var showCenterBannersNext = true
    /**
     * Rotation tick: saves the tick time as START_TIME so onStop can measure elapsed time, swaps
     * banner layouts, then re-posts itself every bannerRotationMs ms.
     */
    private val timeUpdaterRunnable = object : Runnable {
        override fun run() {
            startTime = System.currentTimeMillis()
            PrefManager.saveTime(START_TIME, startTime)
            if(showCenterBannersNext) {
                runBannerCenterAnd320_50()
                showCenterBannersNext = false
            } else {
                runBannerBottomAnd320_50()
                showCenterBannersNext = true
            }
            // Re-posting from inside run keeps a single loop alive; only removeCallbacks in onStop
            // or timeUpdaterRunnableAfterOpen, or onDestroy's clear, stops it.
            handler.postDelayed(this, bannerRotationMs)

        }
    }

    /**
     * Assigned by MainActivity$$PresentersBinder, which casts the result of providePresenter to
     * MainPresenter.
     */
    @InjectPresenter
    lateinit var presenter:MainPresenter

    @ProvidePresenter
    fun providePresenter()= NewRadioApp.component.provideMainPresenter()

    /**
     * Last state code received from the session, null until the first one arrives; check() and
     * onActivityResult compare it with STATE_PLAYING.
     */
    var lastState: Int? = null
        private set
    /**
     * Created in initBanners; rotation ticks pass it to Banner only while showing is true.
     */
    lateinit var fullScreenBannerVertical: InterstitialAd
    /**
     * Registered on the controller in onConnected and removed in onDestroy; forwards every state
     * change to the activity's own handler.
     */
    private val callback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            this@MainActivity.onPlaybackStateChanged(state)
        }
    }

    private val mediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {}
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {}
    }

    /**
     * When the browser reaches RadioPlayerService, builds a controller from the session token; the
     * connection is asynchronous, so this runs some time after connect() in onCreate.
     */
    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            try {
                connectToSession(mediaBrowser.sessionToken)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Glide placeholder for the peek cover; initPlaceHolder must run before the first song reaches
     * initSongFields.
     */
    private lateinit var circularProgressDrawable: CircularProgressDrawable
    /**
     * Set once in onCreate; it picks both the banner sizes and which containers are shown.
     */
    var tablet = false

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        /**
         * Preference key for the milliseconds of the current rotation cycle already spent when the
         * activity last stopped.
         */
        private const val REMAINDER = "remainder"
        /**
         * Preference key for the wall-clock time of the last rotation tick.
         */
        private const val START_TIME = "start"
        /**
         * Rotation period: 240000 ms is four minutes. It is a var, so a new value only takes
         * effect at the next delay that reads it.
         */
        var bannerRotationMs = 240000L

        fun newIntent(context: Context?, url: String, title: String): Intent {
            return Intent(context, MainActivity::class.java)
        }

    }
    /**
     * Order matters here: the binding must exist before initBanners and initViews touch views,
     * initViews must create mediaBrowser before connect() is called, and initPlaceHolder runs
     * before initSockets, whose handlers can use the placeholder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The outcome of the topic subscription is only logged; failure changes nothing else.
        FirebaseMessaging.getInstance().subscribeToTopic("newradio")
                .addOnCompleteListener{
                    val msg = if(!it.isSuccessful) "subscribe to topic fail " else "subscribe to topic done "
                    Log.d(TAG, msg)
                }


        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        requestPhonePermissions()
        // Computed before initBanners because the size of the top slot depends on it.
        tablet = checkIsTablet(this)
        initBanners(tablet)





        // Starts on the ether tab, which matches the initial value given to oldIcon in initViews.
        replaceFragment(EtherFragment.getInstance(), "EtherFragment")

        initViews()
        initPlaceHolder()
        findViewById<ImageView>(R.id.ivPlayPeek).setOnClickListener {
            onActionClicked()
        }
        // Enables the Subscribe methods below (CheckDaast, BonusEvent, PlayEvent, PauseEvent);
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        FlurryAgent.onStartSession(this)
        initSockets()
        Log.d("CURRENT_CITY", PrefManager.getCity(PrefManager.ARG_CITY).toString())
        presenter.getLocation()
        mediaBrowser.connect()

        // a media controller may already be attached to this activity
        if (MediaControllerCompat.getMediaController(this@MainActivity) != null) {
            onMediaControllerConnected()
        }
        // A launch with extras and the action ".MainActivity" opens the news tab by clicking its
        // view, so the full navigation listener runs, including the icon and bottom-sheet changes.
        if(intent.extras!=null){
            Log.d("EXTRAS", "EXTRAS NE NULL +${intent.action}")
            if(intent.action ==".MainActivity"){
               navigation.findViewById<View>(R.id.news).performClick()

            }
        }
        // Watches all of Settings.System and its descendants. Each change re-runs check(), whose
        // condition includes the music volume. The local handler shadows the field of the same
        // name.
        var uri = Settings.System.CONTENT_URI
        var handler = Handler()
        settingsObserver = object : SettingsContentObserver(this, handler) {
                    override fun onChange(selfChange: Boolean) {
                        super.onChange(selfChange)
                        check()
                    }
                }
        contentResolver.registerContentObserver(uri, true, settingsObserver!!)
    }

    /**
     * Estimates the physical diagonal from pixel counts and the xdpi and ydpi values. Example:
     * 1080x1920 px at 420 dpi gives 2.57 x 4.57 in, a diagonal of about 5.24 in, which is under
     * 6.5 and so counts as a phone.
     */
    private fun checkIsTablet(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthInches = outMetrics.widthPixels / outMetrics.xdpi
        val heightInches = outMetrics.heightPixels / outMetrics.ydpi
        val diagonalInches = sqrt((widthInches.toDouble().pow(2.0) + heightInches.toDouble().pow(2.0)))
        return diagonalInches >= 6.5

    }

    /**
     * Phones get top and bottom 320x50 slots and tablets one top 728x90 slot; both get the 300x250
     * bottom and center slots. Only unit ids and sizes are set here; the rotation methods hand
     * these views to Banner.
     */
    private fun initBanners(tablet: Boolean) {
        fullScreenBannerVertical = InterstitialAd(this)
        fullScreenBannerVertical.setAdUnitId(getString(R.string.fullScreenBannerVertical))

        if (tablet) {
            binding.bannerTop728x90.setAdUnitId(getString(R.string.top72890))
            binding.bannerTop728x90.setAdSize(AdSize.flexibleSize(728, 90))
        } else {
            binding.bannerTop32050.setAdUnitId(getString(R.string.top32050))
            binding.bannerTop32050.setAdSize(AdSize.flexibleSize(320, 50))

            binding.bannerBottom32050.setAdUnitId(getString(R.string.bottom32050))
            binding.bannerBottom32050.setAdSize(AdSize.flexibleSize(320, 50))
        }
        binding.bannerBottom300250.setAdUnitId(getString(R.string.bottom300250))
        binding.bannerBottom300250.setAdSize(AdSize.flexibleSize(300, 250))

        binding.bannerCenter300250.setAdUnitId(getString(R.string.center300250))
        binding.bannerCenter300250.setAdSize(AdSize.flexibleSize(300, 250))


    }

    /**
     * Bottom layout: the top strip plus the 300x250 bottom slot. On phones the bottom 320x50 slot
     * is hidden by showBannersBottom and gets no Banner call.
     */
    private fun runBannerBottomAnd320_50() {
        showBannersBottom()
        val banner = Banner()
        if (tablet) {
            banner.createBannerTop728_90(binding.bannerTop728x90, binding.btCloseTop728x90)
        } else {
            banner.createBannerTop320_50(binding.bannerTop32050, binding.btCloseTop32050)
        }
        banner.createBannerBottom300_250(binding.bannerBottom300250, binding.btCloseBottom300250)
        if (showing) banner.createFullScreenBannerVertical(fullScreenBannerVertical)
    }

    /**
     * Center layout: the top strip, the bottom 320x50 on phones, and the 300x250 center slot;
     * showBannersCenter hides the 300x250 bottom slot.
     */
    private fun runBannerCenterAnd320_50() {
        showBannersCenter()
        val banner = Banner()
        if (tablet)
            banner.createBannerTop728_90(binding.bannerTop728x90, binding.btCloseTop728x90)
        else {
            banner.createBannerTop320_50(binding.bannerTop32050, binding.btCloseTop32050)
            banner.createBannerBottom320_50(binding.bannerBottom32050, binding.btCloseBottom32050)
        }
        banner.createBannerCenter300_250(binding.bannerCenter300250, binding.btCloseCenter)
        if(showing) banner.createFullScreenBannerVertical(fullScreenBannerVertical)

    }

    /**
     * Closing only hides a container; the next rotation tick sets the relevant containers visible
     * again.
     */
    private fun initCloseButtons() {
        binding.btCloseTop32050.setOnClickListener { binding.containerTop32050.visibility = View.GONE }
        binding.btCloseCenter.setOnClickListener { binding.containeCenter.visibility = View.GONE }
        binding.btCloseBottom32050.setOnClickListener { binding.containerBottom32050.visibility = View.GONE }
        binding.btCloseBottom300250.setOnClickListener { binding.containerBottom300250.visibility = View.GONE }
        binding.btCloseTop728x90.setOnClickListener { binding.containerTop728x90.visibility = View.GONE }

    }

    /**
     * Containers not named here keep their current visibility; on tablets the 320x50 containers
     * are not touched.
     */
    private fun showBannersCenter() {
        if (tablet)
            binding.containerTop728x90.visibility = View.VISIBLE
        else {
            binding.containerTop32050.visibility = View.VISIBLE
            binding.containerBottom32050.visibility = View.VISIBLE

        }
        binding.containerBottom300250.visibility = View.GONE
        binding.containeCenter.visibility = View.VISIBLE
    }

    private fun showBannersBottom() {

        if (tablet)
            binding.containerTop728x90.visibility = View.VISIBLE
        else
            binding.containerTop32050.visibility = View.VISIBLE

        binding.containeCenter.visibility = View.GONE
        binding.containerBottom32050.visibility = View.GONE
        binding.containerBottom300250.visibility = View.VISIBLE

    }

    /**
     * Resumes the rotation cycle. A zero remainder means no partial cycle is pending, so a tick
     * runs at once. Otherwise the wait is the rest of the period: with remainder 60000, time =
     * 240000 - 60000 = 180000 ms before timeUpdaterRunnableAfterOpen starts the loop.
     */
    override fun onStart() {
        super.onStart()
        showing = true
        openTime = System.currentTimeMillis()
        remainderTime = PrefManager.getTime(REMAINDER)
        if (remainderTime.toInt() == 0) {
            handler.post(timeUpdaterRunnable)
        } else {
            time = bannerRotationMs - remainderTime

            handler.postDelayed(timeUpdaterRunnableAfterOpen, time)
        }
    }

    /**
     * Wall-clock time of the last onStart; onStop uses it only when a full period has passed since
     * the last tick.
     */
    var openTime = 0L
    var remainderTime = 0L
    var currentTime = 0L
    var startTime: Long = 0
    /**
     * Delay computed in onStart for the leftover part of a cycle.
     */
    var time: Long = 0
    /**
     * Fires once after the leftover delay. It removes any pending tick first so that only one
     * rotation loop runs, then starts the loop at once.
     */
    private val timeUpdaterRunnableAfterOpen = object : Runnable {
        override fun run() {
            handler.removeCallbacks(timeUpdaterRunnable)
            handler.post(timeUpdaterRunnable)
        }
    }

    /**
     * Stops both runnables and stores how far into the cycle the screen got, so the next onStart
     * can wait only for the rest.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(timeUpdaterRunnable)
        handler.removeCallbacks(timeUpdaterRunnableAfterOpen)
        startTime = PrefManager.getTime(START_TIME)
        currentTime = System.currentTimeMillis()
        // If a full period passed since the last tick, the time since onStart is added to the
        // stored remainder. Otherwise the remainder is the time since the last tick. Example: last
        // tick at 1000000 and stop at 1100000 gives remainder 100000, so the next onStart waits
        // 140000 ms.
        if((currentTime - startTime) >= bannerRotationMs){
            remainderTime = PrefManager.getTime(REMAINDER) + (currentTime - openTime)
        }
        else remainderTime = currentTime - startTime
        PrefManager.saveTime(REMAINDER, remainderTime)

        showing = false

    }



    /**
     * Destroys all five banner views whatever the device type and hides every close button.
     */
    private fun destroyBanners() {
        binding.bannerBottom32050.destroy()
        binding.bannerBottom300250.destroy()
        binding.bannerCenter300250.destroy()
        binding.bannerTop728x90.destroy()
        binding.bannerTop32050.destroy()


        binding.btCloseCenter.visibility = View.GONE
        binding.btCloseBottom32050.visibility = View.GONE
        binding.btCloseBottom300250.visibility = View.GONE
        binding.btCloseTop728x90.visibility = View.GONE
        binding.btCloseTop32050.visibility = View.GONE

    }

    /**
     * Posts RotateEvent(true) only when a token is stored, the music volume is above zero and the
     * last playback state is STATE_PLAYING; otherwise it posts false. onPlaybackStateChanged posts
     * the same condition.
     */
    fun check(){
            EventBus.getDefault().post(RotateEvent(PrefManager.getString(PrefManager.ARG_TOKEN).isNotBlank()
                    && getVolumeLevel()>0 && lastState == PlaybackStateCompat.STATE_PLAYING))
        }

    /**
     * Runs only while RadioPlayerService.daast is non-null. It brings the ether tab forward: it
     * swaps in EtherFragment and selects its navigation item, or, if EtherFragment is already
     * shown, moves it to its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun daastEvent(event: CheckDaast) {
        RadioPlayerService.daast?.let {
            val fragment = supportFragmentManager.findFragmentById(com.quatetro.newradio.R.id.container)
            if (fragment != null) {
                if (fragment !is EtherFragment) {
                    replaceFragment(EtherFragment.getInstance(), "EtherFragment")
                    navigation.selectedItemId = R.id.efir

                } else {
                    fragment.selectViewPager(0)
                }
            }
        }
    }


    /**
     * Reached both from connectToSession and from onCreate when a controller is already attached.
     */
    private fun onMediaControllerConnected() {
        onConnected()
    }

    var stopTrying = false
    /**
     * Toggles playback from the peek button. Paused, stopped, none and error states play; playing,
     * buffering and connecting pause; other states are ignored. A missing playback state counts as
     * STATE_NONE, so it plays.
     */
    fun onActionClicked() {
        val controller = MediaControllerCompat.getMediaController(this@MainActivity)
        if (controller != null) {
            val stateObj = controller.playbackState
            val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE
            Log.d("stateTag", "state = $state")
            when (state) {
                PlaybackStateCompat.STATE_PAUSED,
                PlaybackStateCompat.STATE_STOPPED,
                PlaybackStateCompat.STATE_NONE -> try {
                    playMedia()
                } catch (e: Exception) {

                }
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_CONNECTING -> pauseMedia()
                PlaybackStateCompat.STATE_ERROR -> playMedia()
                else -> {
                }
            }
        } else if (!stopTrying) {
            stopTrying = true
            handler.postDelayed({ onActionClicked() }, 100)
        }
    }

    private fun requestPhonePermissions() {
        val perm = arrayOf(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        ActivityCompat.requestPermissions(this, perm, 2)
    }

    /**
     * Applies the current state once before registering, so the button is right even if no change
     * ever arrives.
     */
    private fun onConnected() {
        Log.d("stateTag", "onConnected()")
        val mediaController = MediaControllerCompat.getMediaController(this@MainActivity)
        if (mediaController != null) {
            onPlaybackStateChanged(mediaController.playbackState)
            mediaController.registerCallback(callback)
        }
    }

    /**
     * A null state is ignored. Every other state updates lastState first, because the RotateEvent
     * condition reads it, then posts the events and switches the peek icon.
     */
    private fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        if (state == null) {
            return
        }
        Log.d("stateTag", "onPlaybackStateChanged(), state = ${state.state}")
        lastState = state.state
        EventBus.getDefault().post(RotateEvent(PrefManager.getString(PrefManager.ARG_TOKEN).isNotBlank() && getVolumeLevel()>0
                && lastState == PlaybackStateCompat.STATE_PLAYING))
        EventBus.getDefault().post(PlayerStateEvent(state.state))
        when (state.state) {
            PlaybackStateCompat.STATE_NONE,
            PlaybackStateCompat.STATE_STOPPED,
            PlaybackStateCompat.STATE_PAUSED,
            PlaybackStateCompat.STATE_ERROR -> {
                findViewById<ImageView>(R.id.ivPlayPeek).setImageDrawable(ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_play_for_player))
            }
            else -> {
                // Any active state (playing, buffering, connecting and the like) reconnects a
                // socket that was created but dropped; before initSockets has run, socket is null
                // and this is skipped.
                if (socket != null && socket!!.connected().not()) {
                    // reconnect the socket if it has dropped
                    initSockets()
                }
                findViewById<ImageView>(R.id.ivPlayPeek).setImageDrawable(ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_pause))
            }
        }
    }

    /**
     * Returns the raw STREAM_MUSIC index, not a percentage; callers only test whether it is above
     * zero.
     */
    private fun getVolumeLevel(): Int {
        val audioManager =  getSystemService( Context.AUDIO_SERVICE ) as AudioManager
        return audioManager.getStreamVolume( AudioManager.STREAM_MUSIC)
    }

    /**
     * Receives the BonusEvent that storeUserInfo posts, so the same bonus value is stored twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBonus(event: BonusEvent) {
        PrefManager .storeValue(PrefManager.ARG_BONUS,event.bonus.toString())
    }
    /**
     * Called on every onResume with the stored token.
     */
    fun getBonus(){
        presenter.getUserInfo(PrefManager.getString(PrefManager.ARG_TOKEN))
    }

    /**
     * Does nothing when no controller is attached; pauseMedia behaves the same way.
     */
    private fun playMedia() {
        MediaControllerCompat.getMediaController(this@MainActivity)?.transportControls?.play()
    }

    private fun pauseMedia() {
        MediaControllerCompat.getMediaController(this@MainActivity)?.transportControls?.pause()
    }

    fun getCallBack(): MediaControllerCompat.Callback {
        return callback
    }

    /**
     * Builds the socket and attaches its handlers only on the first call. Later calls only connect
     * it if it is not connected, so handlers are never added twice.
     */
    private fun initSockets() {
        if (socket == null) {
            socket = IO.socket(SocketEvent.SOCKET_URL)
            socket?.let {
                // Expects a JSONArray in args[0]. One entry updates the peek views and posts
                // SongEvent. Several entries post the first as SongEvent and the whole list as
                // PlaylistEvent without updating the peek views. An empty array does nothing.
                it.on(SocketEvent.PLAYLIST) { args ->
                    val playlist: JSONArray = args[0] as JSONArray
                    if (playlist.length() == 1) {
                        Log.d(TAG, "getSong ${playlist.get(0)}")
                        val song = gson.fromJson(playlist.get(0).toString(), Song::class.java)
                        initSongFields(song)
                        EventBus.getDefault().post(SongEvent(song))
                    } else if (playlist.length() > 0) {
                        val songList = ArrayList<Song>()
                        for (index in 0 until playlist.length()) {
                            val song = gson.fromJson(playlist.get(index).toString(), Song::class.java)
                            songList.add(song)
                            Log.d(TAG, playlist.get(index).toString())
                        }
                        EventBus.getDefault().post(SongEvent(songList[0]))
                        EventBus.getDefault().post(PlaylistEvent(songList))
                    }
                }
                // Expects a JSONObject in args[0]; the parsed song goes to the peek views and is
                // posted as SongEvent.
                it.on(SocketEvent.SONG_BEGIN) { args ->
                    val songJson: JSONObject = args[0] as JSONObject
                    val song = gson.fromJson(songJson.toString(), Song::class.java)
                    Log.d(TAG, "SOCKET: SONG_BEGIN $songJson")
                    initSongFields(song)
                    EventBus.getDefault().post(SongEvent(song))
                }
            }
        }
        if (socket != null && socket!!.connected().not()) {
            socket?.connect()
        }
    }

    fun getPlayList() {
        socket?.emit(SocketEvent.GET_PLAYLIST, 10)
    }

    /**
     * Posts the city's first audio URL. If it is missing or blank, it falls back to the first
     * audio URL of the stored default city, and posts nothing when there is no default city.
     * CitySelectedEvent is posted either way.
     */
    override fun showCity(city: NewRadioApi.City) {
        val url = city.streams.audio.firstOrNull()
        if (url.isNullOrBlank().not()) {
            EventBus.getDefault().post(UrlEvent(url!!))
        } else {
            val cityTemp = PrefManager.getCity(PrefManager.ARG_DEFAULT_CITY)
            cityTemp?.let {
                EventBus.getDefault().post(UrlEvent(cityTemp.streams.audio.first()))
            }
        }
        initCity(city)
    }


    /**
     * Picks the shown fragment by its tag. All listed tabs show the navigation bar, and the ether
     * tab also hides the player sheet, since ether has its own player. Unlisted tags change
     * nothing. The user info is then refreshed.
     */
    override fun onResume() {
        super.onResume()
        val fragment = supportFragmentManager.findFragmentById(com.quatetro.newradio.R.id.container)
        when (fragment!!.tag) {
            "FeedFragment" -> showBottomNavigation(true)
            "ChartsFragment" -> showBottomNavigation(true)
            "EtherFragment" -> {
                showBottomNavigation(true)
                bottomSheetPlayer.state = BottomSheetBehavior.STATE_HIDDEN
            }
            "MoreFragment" -> showBottomNavigation(true)
            "ShowsFragment" -> showBottomNavigation(true)
        }
        getBonus()


    }

    /**
     * Socket handlers call this, so the view updates are posted to the UI thread. A song without
     * info gets the default cover instead of a Glide load.
     */
    private fun initSongFields(song: Song) {
        try {
            this.runOnUiThread {
                val context = this.applicationContext
                if (context != null) {
                    if (song.info != null) {
                        val requestOptions = RequestOptions()
                            .error(R.drawable.ic_song_image)
                        // The spinner shows while the image loads and ic_song_image replaces it if
                        // the load fails.
                        Glide
                            .with(context)
                            .load(song.info!!.image)
                            .disallowHardwareConfig()
                            .apply(requestOptions)
                            .centerInside()
                            .placeholder(circularProgressDrawable)
                            .into(findViewById<LinearLayout>(R.id.bhMain).findViewById<ImageView>(R.id.ivPeek))
                    } else {
                        findViewById<ImageView>(R.id.ivPeek).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_song_image))
                    }

                    findViewById<TextView>(R.id.tvSongNamePeek).text = song.song
                    findViewById<TextView>(R.id.tvArtistPeek).text = song.artist
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Every switch adds a back-stack entry and tags the fragment; onResume and onBackPressed
     * branch on these tag strings.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(com.quatetro.newradio.R.id.container, fragment,tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
    }

    /**
     * When offline, InternetErrorFragment is shown under the requested tag, so the tag-based
     * branches treat it as the requested fragment.
     */
    fun replaceFragmentWithAnim(fragment: Fragment, tag: String) {
        if(isOnline()){
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            fragmentTransaction.replace(com.quatetro.newradio.R.id.container, fragment,tag)
            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.commit()
        } else {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(com.quatetro.newradio.R.id.container, InternetErrorFragment.newInstance(), tag)
            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.commit()
        }

    }


    /**
     * The result is handled in onActivityResult with request code CityListActivity.RC_START.
     */
    fun selectCity() {

        startActivityForResult(CityListActivity.newIntent(this), CityListActivity.RC_START)


    }

    private fun initPlaceHolder() {
        circularProgressDrawable = CircularProgressDrawable(this)
        circularProgressDrawable.strokeWidth = 10f
        circularProgressDrawable.setColorSchemeColors(Color.WHITE)
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
    }

    /**
     * Attaching the controller to the activity is what lets
     * MediaControllerCompat.getMediaController find it everywhere else in this class.
     */
    private fun connectToSession(token: MediaSessionCompat.Token) {
        val mediaController = MediaControllerCompat(this@MainActivity, token)
        MediaControllerCompat.setMediaController(this@MainActivity, mediaController)
        onMediaControllerConnected()
    }

    /**
     * Sets up the close buttons, the media browser and the navigation listener. bottomSheetPlayer
     * is assigned last, which works because the listener reads it only when the user selects a
     * tab.
     */
    private fun initViews() {
        initCloseButtons()
        mediaBrowser = MediaBrowserCompat(
                this,
                ComponentName(this, RadioPlayerService::class.java), mConnectionCallback,
                null
        )

        navigation = findViewById(R.id.navigation)
        navigation.itemIconTintList = null
        oldIcon = navigation.menu.findItem(R.id.efir).itemId
        navigation.setOnNavigationItemSelectedListener { item: MenuItem ->
            run {
                // Reselecting the current tab does nothing, yet the listener still returns true.
                if (oldIcon != item.itemId) {
                    setDefaultIcon(oldIcon)
                    oldIcon = item.itemId
                    setRedIcon(item)

                    // On the ether tab an expanded sheet is hidden, which first requires hideable
                    // to be true. On other tabs a hidden sheet is expanded and made non-hideable,
                    // so it cannot be swiped away.
                    if (item.itemId == R.id.efir) {
                        if (bottomSheetPlayer.state == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetPlayer.isHideable = true
                            bottomSheetPlayer.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    } else {
                        if (bottomSheetPlayer.state == BottomSheetBehavior.STATE_HIDDEN) {
                            bottomSheetPlayer.isHideable = false
                            bottomSheetPlayer.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    when (item.itemId) {
                        R.id.news -> {
                            newsItem = item
                            replaceFragment(FeedFragment.newInstance(), "FeedFragment")
                        }
                        R.id.chart -> replaceFragment(ChartsFragment.newInstance(), "ChartsFragment")
                        R.id.efir -> replaceFragment(EtherFragment.getInstance(), "EtherFragment")
                        R.id.more -> replaceFragment(MoreFragment.getInstance(), "MoreFragment")
                        R.id.show -> replaceFragment(ShowsTabFragment.newInstance(), "ShowsFragment")

                        else -> {
                        }
                    }
                }
                return@run
            }
            return@setOnNavigationItemSelectedListener true
        }
        // Tapping the player sheet jumps to the ether tab through the same listener.
        findViewById<CoordinatorLayout>(R.id.sheetView).setOnClickListener {
            navigation.setSelectedItemId(R.id.efir)
            showBottomNavigation(true)
        }
        bottomSheetPlayer = BottomSheetBehavior.from(findViewById(R.id.sheetView))

    }

    /**
     * Opens VideoActivity with the first video stream of the stored city. It falls back to the
     * default city only when the city or its video list is null.
     */
    fun startDefaultStream() {
        val city = PrefManager.getCity(PrefManager.ARG_CITY)
        city?.streams?.video?.first()?.let {
            startActivity(VideoActivity.newIntent(this, it))
        } ?: run {
            val cityTemp = PrefManager.getCity(PrefManager.ARG_DEFAULT_CITY)
            cityTemp?.streams?.video?.first()?.let {
                startActivity(VideoActivity.newIntent(this, it))
            }
        }
    }

    /**
     * City may be null, for example from onActivityResult, and is posted as is.
     */
    private fun initCity(city: NewRadioApi.City?) {
        EventBus.getDefault().post(CitySelectedEvent(city))
    }


    /**
     * Highlighted icon for the newly selected tab; setDefaultIcon restores the plain icon of the
     * previous one.
     */
    private fun setRedIcon(item: MenuItem) {
        when (item.itemId) {
            R.id.news -> item.setIcon(R.drawable.ic_star)
            R.id.efir -> item.setIcon(R.drawable.ic_radio)
            R.id.show -> item.setIcon(R.drawable.ic_pack_sel)
            R.id.chart -> item.setIcon(R.drawable.ic_charts_red)
            R.id.more -> item.setIcon(R.drawable.ic_more_check)
        }
    }

    fun showBottomNavigation(state: Boolean) {
        if (state) {
            if (navigation.visibility != View.VISIBLE) {
                navigation.visibility = View.VISIBLE
            }
        } else {
            if (navigation.visibility != View.GONE) {
                navigation.visibility = View.GONE
            }
        }
    }


    private fun setDefaultIcon(oldIcon: Int) {
        val item = navigation.menu.findItem(oldIcon)
        when (item.itemId) {
            R.id.news -> item.setIcon(R.drawable.ic_star_nav)
            R.id.efir -> item.setIcon(R.drawable.ic_radio_white)
            R.id.show -> item.setIcon(R.drawable.ic_packman)
            R.id.chart -> item.setIcon(R.drawable.ic_charts)
            R.id.more -> item.setIcon(R.drawable.ic_more_uncheck)

        }
    }

    fun showMessage(message: String) {
        Snackbar.make(findViewById<FrameLayout>(R.id.container),
                message,
                Snackbar.LENGTH_LONG).show()
    }

    /**
     * After a city is picked, the stored city (or the default city) is used. A new stream is
     * posted only when its first audio URL differs from RadioPlayerService.stationUrl, and play is
     * re-sent if the last state was playing. CitySelectedEvent is posted even when the city is
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CityListActivity.RC_START && resultCode == RESULT_OK) {
            var city = PrefManager.getCity(PrefManager.ARG_CITY)

            if (city == null) {
                city = PrefManager.getCity(PrefManager.ARG_DEFAULT_CITY)

            }

            if (city != null &&
                    city.streams.audio.isNotEmpty()
                    && RadioPlayerService.stationUrl != city.streams.audio[0]
            ) {
                EventBus.getDefault().post(UrlEvent(city.streams.audio[0]))
                if (this.lastState != null && this.lastState == PlaybackStateCompat.STATE_PLAYING) {
                    try {
                        playMedia()
                    } catch (e: Exception) {

                    }
                }

            }

            initCity(city)

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

   

    /**
     * On a top-level tab, back finishes the whole task instead of popping, unless the shows tab's
     * sheet is expanded, in which case back only closes it. An expanded sheet on ArtistsFragment
     * is also closed first. Otherwise the back stack pops, and landing on MoreFragment restores a
     * hidden navigation bar.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(com.quatetro.newradio.R.id.container)
        when (fragment!!.tag) {
            "FeedFragment", "MoreFragment", "ShowsFragment", "ChartsFragment", "EtherFragment" -> {

                if (fragment.tag == "ShowsFragment") {
                    val fragmentShow = fragment as ShowsTabFragment
                    if (fragmentShow.bottomSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
                        fragmentShow.closeBottomSheet()
                    } else {
                        finishAffinity()
                    }

                } else {
                    finishAffinity()
                }


                return
            }

        }
        if (fragment is ArtistsFragment) {
            if (fragment.bottomSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.closeBottomSheet()
                return
            }
        }
        super.onBackPressed()

        val fragment1 = supportFragmentManager.findFragmentById(com.quatetro.newradio.R.id.container)
                if (fragment1!!.tag == "MoreFragment") {
                    if (navigation.visibility == View.GONE) {
                        showBottomNavigation(true)
                    }

                }


    }

    /**
     * Posts the bonus to subscribers, including this activity's getBonus(event), and stores the
     * bonus and full name.
     */
    override fun storeUserInfo(infoResponse: NewRadioApi.UserInfoResponse) {
        EventBus.getDefault().post(BonusEvent(infoResponse.bonus))
        PrefManager.storeValue(PrefManager.ARG_BONUS, infoResponse.bonus.toString())
        PrefManager.storeValue(PrefManager.ARG_FULLNAME, infoResponse.fullName)

    }


    /**
     * Counts a connecting network as online.
     */
    fun isOnline(): Boolean {
        val cm =  getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnectedOrConnecting) true else false
    }
    /**
     * Cancels every pending handler message, including the rotation loop and the click retry, and
     * releases the EventBus, media and settings registrations.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyBanners()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        MediaControllerCompat.getMediaController(this@MainActivity)?.unregisterCallback(mediaControllerCallback)
        mediaBrowser.disconnect()
        MediaControllerCompat.getMediaController(this@MainActivity)?.unregisterCallback(callback)
        FlurryAgent.onEndSession(this)
        settingsObserver?.let { contentResolver.unregisterContentObserver(it) }

        // Disconnects the socket, connected or still connecting. The socket's handlers stay registered.
        socket?.disconnect()

    }

    /**
     * With no threadMode given, this runs on the thread that posted PlayEvent (the EventBus
     * default); pauseClicked behaves the same way.
     */
    @Subscribe
    fun playClicked(play: PlayEvent) {
        Log.d("PhoneStateBroadcast", "play")
        playMedia()
    }

    @Subscribe
    fun pauseClicked(pause: PauseEvent) {
        Log.d("PhoneStateBroadcast", "pause")
        pauseMedia()
    }
}
