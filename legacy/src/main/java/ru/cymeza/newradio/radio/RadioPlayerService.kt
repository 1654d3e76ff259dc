/*
 * Extends RadioService: on creation it sets the station URL, ad address, notification resources
 * and callback, then starts a repeating bonus check and a socket that turns track data into
 * notification updates. While the service lives, EventBus events change the station URL and
 * forward ad clicks. Station URL and current ad sit in companion fields shared by all instances.
 * onDestroy stops the bonus loop, subscriptions and socket before the base teardown.
 */
package ru.cymeza.newradio.radio

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import com.google.gson.Gson
import com.jalmelia.radioplayer.model.NotificationData
import com.jalmelia.radioplayer.radio.RadioService
import io.reactivex.disposables.CompositeDisposable
import io.socket.client.IO
import io.socket.client.Socket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.eventbus.BonusEvent
import ru.cymeza.newradio.data.eventbus.DaastClicked
import ru.cymeza.newradio.data.eventbus.UrlEvent
import ru.cymeza.newradio.data.model.Daast
import ru.cymeza.newradio.data.model.Song
import ru.cymeza.newradio.data.network.RetrofitClientBonus
import ru.cymeza.newradio.sockets.SocketEvent
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.util.PrefManager

class RadioPlayerService : RadioService() {

    companion object {
        /**
         * Current ad; RadioPlayerServiceCallback sets it on ad start and clears it on end or
         * error.
         */
        var daast: Daast? = null
        const val daastUrl = "https://yandex.ru/ads/adfox/ADFOX_OWNER_ID/getCode?pp=g&ps=gbuq&p2=hraq"
        /**
         * Starts as the default city's first audio stream from PrefManager, or an empty string
         * when any link of that chain is null or the list is empty.
         */
        var stationUrl: String = PrefManager.getCity(PrefManager.ARG_DEFAULT_CITY)?.streams?.audio?.firstOrNull() ?: ""
    }

    private lateinit var lockTag: String
    private var socket: Socket? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private val handler = Handler()
    private val mainLooperHandler = Handler(Looper.getMainLooper())
    private val disposable = CompositeDisposable()
    private var gson = Gson()
    /**
     * Milliseconds between bonus checks, that is 61 seconds.
     */
    private val DATA_INTERVAL = 61000
    private val bonusClient = RetrofitClientBonus()
    private val radioServiceCallback = RadioPlayerServiceCallback()

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        init(this, RadioPlayerService::class.java)
        // Passing a String calls the inherited updateUrl, not the UrlEvent subscriber below, whose
        // parameter type differs.
        updateUrl(stationUrl)
        setAd(daastUrl)
        acquireLock()
        setSessionActivity(MainActivity::class.java)
        setDefaultDrawable(R.drawable.ic_song_image)
        setNotificationDrawable(R.drawable.ic_play)
        setActivityForNotificationIntent(MainActivity::class.java)
        setCallback(radioServiceCallback)
        getBonus()
        initSockets()
    }

    override fun onDestroy() {
        // Unregistering first stops UrlEvent or DaastClicked from reaching a service being torn
        // down.
        EventBus.getDefault().unregister(this)
        // Clearing all callbacks cancels the pending getBonus retry, which otherwise reschedules
        // itself forever.
        handler.removeCallbacksAndMessages(null)
        disposable.dispose()
        mainLooperHandler.removeCallbacksAndMessages(null)
        socket?.disconnect()
        super.onDestroy()
    }

    @Subscribe
    fun updateUrl(event: UrlEvent) {
        // The companion field keeps the last URL chosen by event, so it is the one used at the
        // next onCreate.
        stationUrl = event.url
        updateUrl(stationUrl)
    }

    @Subscribe
    fun daastOnClick(event: DaastClicked) {
        daastClicked()
    }

    private fun initSockets() {
        // The guard keeps the first socket and its listeners when this is called again.
        if (socket == null) {
            socket = IO.socket(SocketEvent.SOCKET_URL)
            socket?.on(SocketEvent.PLAYLIST) { data ->
                val obj = data[0] as JSONArray
                if (obj.length() > 0) {
                    gson.fromJson(obj[0].toString(), Song::class.java)
                        ?.let { song ->
                            mainLooperHandler.post {
                                val notificationData = NotificationData(
                                    artist = song.artist,
                                    name = song.song,
                                    image = song.info?.image ?: ""
                                )
                                updateNotification(notificationData)
                            }
                        }

                }
            }?.on(SocketEvent.SONG_BEGIN) { data ->
                val obj = data[0] as JSONObject
                gson.fromJson(obj.toString(), Song::class.java)?.let { song ->
                    mainLooperHandler.post {
                        val notificationData = NotificationData(
                            artist = song.artist,
                            name = song.song,
                            image = song.info?.image ?: ""
                        )
                        updateNotification(notificationData)
                    }
                }
            }

            if (socket?.connected() == false) {
                socket?.connect()
            }
        }
    }

    private fun getVolumeLevel(): Int {
        val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Zero means the music stream is muted, which getBonus treats as not listening.
        return manager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    private fun getBonus() {
        // Nothing is requested while paused, muted or signed out; the check simply retries after
        // DATA_INTERVAL.
        if (isPlaying() && getVolumeLevel() > 0 && PrefManager.getString(PrefManager.ARG_TOKEN).isBlank().not()) {
            disposable.add(bonusClient.getBonus(PrefManager.getString(PrefManager.ARG_TOKEN))
                // The next check is scheduled after the response or the failure.
                .doAfterTerminate { handler.postDelayed({ getBonus() }, DATA_INTERVAL.toLong()) }
                .subscribe({
                    it?.let { response ->
                        if (response.bonus != 0) {
                            EventBus.getDefault().post(BonusEvent(response.bonus))
                        }
                    }
                }, { error ->
                    error.printStackTrace()
                })
            )
        } else {
            handler.postDelayed({ getBonus() }, DATA_INTERVAL.toLong())
        }
    }

    // Partial wake lock, held for up to 72 hours, on Huawei devices only
    private fun acquireLock() {
        when (Build.MANUFACTURER.lowercase()) {
            "huawei" -> {
                if (wakeLock == null) {
                    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                    lockTag = "LocationManagerService"
                    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lockTag)
                }
                wakeLock?.apply {
                    if (isHeld.not()) {
                        // 72 × 60 × 60 × 1000 = 259,200,000 ms; the lock is created once and
                        // acquired only when not held, so repeated calls do not stack.
                        acquire(72 * 60 * 60 * 1000L)
                    }
                }
            }
        }
    }
}
