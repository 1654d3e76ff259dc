/*
 * Robolectric tests that drive MainActivity's ether tab and the radio service against a
 * StationServer and a LegacySocketServer built on it, while recording every ShadowMediaPlayer the
 * app creates. Each test calls start, which stores a token and waits for a default city, then
 * clicks views and waits through until, which runs the main looper and sleeps in real time so
 * network replies can arrive. playing ties the media session's state to a shadow player actually
 * playing a given URL. Marks are checked in server.legacyRadio.marks, keyed by token and then by
 * song id.
 */
package ru.cymeza.newradio.radio

import android.app.Activity
import android.app.Notification
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import newradio.stub.LegacySocketServer
import newradio.stub.StartApp
import newradio.stub.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.cymeza.newradio.R
import ru.cymeza.newradio.data.model.Daast
import ru.cymeza.newradio.data.network.NewRadioApi
import ru.cymeza.newradio.freshEventBus
import ru.cymeza.newradio.ui.activity.LoginActivity
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.ui.fragment.ether.EtherFragment
import ru.cymeza.newradio.util.PrefManager

/** The ether tab and RadioPlayerService, from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class RadioTest {
    /**
     * Property initializers run in declaration order, so the default EventBus is reset before the
     * servers, the services and this test's activity are created.
     */
    init { freshEventBus() }

    private val server = StationServer().start()
    /**
     * The socket server is built on the StationServer; sockets.next() moves it on to the next
     * song, and the player page and notification must follow.
     */
    private val sockets = LegacySocketServer(server).start()
    /**
     * Filled by the create listener below in creation order, so players.last finds the newest
     * player for a preview; players from earlier in the same test stay in the list.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * tearDown destroys each of these, and notification expects exactly one.
     */
    private val services = StartApp.bindMediaBrowserServices()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The stream the app plays before any city change; the ad and city tests compare against it.
     */
    private val stream = "${server.base}/stream/spb.mp3"
    /**
     * Set by start; every test here calls start, and tearDown needs it.
     */
    private lateinit var main: ActivityController<MainActivity>

    init {
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
    }

    @After
    fun tearDown() {
        // Shut down from the app inwards: activity, then services, then the socket server before
        // the StationServer it was built on.
        main.pause().stop().destroy()
        services.forEach { it.onDestroy() }
        sockets.stop()
        server.stop()
    }

    @Test
    fun nowPlayingShowsOnThePlayerPageInThePeekPlayerAndInTheNotification() {
        val activity = start()
        // The default step moves the clock one second per poll, so timed work in the app runs
        // while waiting.
        until { activity.text(R.id.tvSongName) == "Трамвай" && activity.text(R.id.tvSongNamePeek) == "Трамвай" }
        assertEquals("Кольцо & Мосты", activity.text(R.id.tvArtistName))
        assertEquals("Кольцо & Мосты", activity.text(R.id.tvArtistPeek))
        // A step of 0 runs only tasks already due and leaves the clock alone, so this waits in
        // real time for both covers to load.
        until(0) { cover(R.id.ivSong) && cover(R.id.ivPeek) }
        activity.click(R.id.ivPlayPeek)
        sockets.next()
        until { activity.text(R.id.tvSongName) == "Маяк" && activity.text(R.id.tvArtistPeek) == "Залив" &&
                notification()?.getCharSequence(Notification.EXTRA_TITLE) == "Маяк" }
        assertEquals("Залив", notification()!!.getCharSequence(Notification.EXTRA_TEXT))
    }

    @Test
    fun playAndPauseGoThroughTheSessionAndACityChangeSwitchesTheStream() {
        val activity = start()
        activity.click(R.id.ivPlay)
        until { playing(stream) }
        // icons gives the drawables of ivPlay and ivPlayPeek in that order, so the main button and
        // the peek button are checked together.
        assertEquals(listOf(R.drawable.ic_pause_circle, R.drawable.ic_pause), icons())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pbPlay).visibility)
        activity.click(R.id.ivPlayPeek)
        until { state() == PlaybackStateCompat.STATE_PAUSED }
        assertEquals(listOf(R.drawable.ic_play_circle, R.drawable.ic_play_for_player), icons())
        // The peek button drives the same session as the main one, so a second click resumes the
        // same stream.
        activity.click(R.id.ivPlayPeek)
        until { playing(stream) }
        // The city with id 1 is read from the same cities data the server serves, so its first
        // audio stream is the one the app must switch to.
        val moscow = Gson().fromJson(server.data("legacy/cities.json"), NewRadioApi.CityListResponse::class.java)
            .result.first { it.id == "1" }
        PrefManager.storeValue(PrefManager.ARG_CITY, moscow)
        activity.selectCity()
        // Storing the city and answering the city picker with RESULT_OK is how the city change
        // reaches the app.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, null)
        until { playing(moscow.streams.audio[0]) }
    }

    @Test
    fun theAdPlaysBeforeTheStreamShowsItsImageAndAClickOpensItsLink() {
        val activity = start()
        activity.click(R.id.ivPlay)
        // The ad audio plays before the stream, and while it does RadioPlayerService.daast holds
        // the ad image and its link.
        until { playing("${server.base}/audio/ad.wav") }
        val link = "https://station.example/web/advert.html"
        assertEquals(Daast("${server.base}/img/ad.png", link), RadioPlayerService.daast)
        until(0) { cover(R.id.ivSong) }
        activity.click(R.id.ivSong)
        assertEquals(link, shadowOf(app).nextStartedActivity.dataString)
        // The tap is also reported to the server, which counts exactly one click.
        until(0) { server.legacyRadio.clicks == 1 }
        // Once the ad is over, the stream plays and daast is cleared.
        until { playing(stream) && RadioPlayerService.daast == null }
    }

    @Test
    fun thePlaylistPageShowsTheSocketPlaylistWithSongInfoPreviewsAndMarks() {
        // Seeds a dislike on song 101 for the token listener; that song is on the third row.
        server.legacyRadio.marks["listener"] = ConcurrentHashMap(mapOf(101 to "dislike"))
        val activity = start("listener")
        (activity.supportFragmentManager.findFragmentByTag("EtherFragment") as EtherFragment).selectViewPager(1)
        val list = activity.findViewById<RecyclerView>(R.id.rvPlaylist)
        until { list.childCount == 3 }
        val rows = (0..2).map { list.getChildAt(it) }
        assertEquals(listOf("Трамвай", "Белые ночи", "Северный ветер"), rows.map { it.findViewById<TextView>(R.id.tvSong).text })
        assertTrue(rows[2].findViewById<CheckBox>(R.id.ivDislike).isChecked)
        // In a row, R.id.imageView is the like checkbox, so this likes song 102 while 101 keeps
        // its dislike.
        rows[1].findViewById<View>(R.id.imageView).performClick()
        until(0) { server.legacyRadio.marks["listener"] == mapOf(101 to "dislike", 102 to "like") }
        // Liking the disliked row replaces its dislike with a like on the server and clears its
        // dislike box.
        rows[2].findViewById<View>(R.id.imageView).performClick()
        until(0) { server.legacyRadio.marks["listener"] == mapOf(101 to "like", 102 to "like") }
        assertFalse(rows[2].findViewById<CheckBox>(R.id.ivDislike).isChecked)
        val preview = { id: Int -> DataSource.toDataSource("${server.base}/audio/preview-$id.wav") }
        // R.id.image is the cover, which starts a preview. After two quick taps no player has
        // preview 102 until the looper runs; then only 102 plays and every 103 player has reached
        // END.
        rows[0].findViewById<View>(R.id.image).performClick()
        rows[1].findViewById<View>(R.id.image).performClick()
        assertTrue(players.none { it.dataSource == preview(102) })
        until { players.any { it.isReallyPlaying && it.dataSource == preview(102) } }
        assertTrue(players.filter { it.dataSource == preview(103) }.all { it.state == ShadowMediaPlayer.State.END })
        // Song info requests carried these artists values, the third song's two values joined by a
        // comma.
        assertEquals(setOf("11", "12", "13,14"), server.requests().mapNotNull { it.requestUrl!!.queryParameter("artists") }.toSet())
        // A preview whose file fails to load while it prepares does not hold back the next one picked.
        rows[2].findViewById<View>(R.id.image).performClick()
        // Fails the newest preview-101 player through its error listener, as a failed load would.
        players.last { it.dataSource == preview(101) }.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        rows[0].findViewById<View>(R.id.image).performClick()
        // The tap after that failure must still start preview 103.
        until { players.any { it.isReallyPlaying && it.dataSource == preview(103) } }
    }

    @Test
    fun aMarkFromThePlaylistReachesThePlayerPageAndANewSongKeepsThePreviousSongsMark() {
        // Song 103, the current song, starts liked and 104 disliked, so the player page's like
        // button is checked.
        server.legacyRadio.marks["listener"] = ConcurrentHashMap(mapOf(103 to "like", 104 to "dislike"))
        val activity = start("listener")
        until { activity.checked(R.id.ivLike) }
        val ether = activity.supportFragmentManager.findFragmentByTag("EtherFragment") as EtherFragment
        ether.selectViewPager(1)
        val list = activity.findViewById<RecyclerView>(R.id.rvPlaylist)
        until { list.childCount == 3 }
        // Row 0 is song 103, so its dislike box replaces the like on the server.
        list.getChildAt(0).findViewById<View>(R.id.ivDislike).performClick()
        until(0) { server.legacyRadio.marks["listener"] == mapOf(103 to "dislike", 104 to "dislike") }
        ether.selectViewPager(0)
        // The player page shows the playlist's dislike, so its dislike button now cancels the mark
        // and 103 leaves the map.
        activity.click(R.id.ibDislike)
        until(0) { server.legacyRadio.marks["listener"] == mapOf(104 to "dislike") }
        activity.click(R.id.ivLike)
        until(0) { server.legacyRadio.marks["listener"] == mapOf(103 to "like", 104 to "dislike") }
        // After the next song, 104's stored dislike shows on the player page, and a like there
        // replaces it while 103 keeps its like.
        sockets.next()
        until { activity.checked(R.id.ibDislike) }
        activity.click(R.id.ivLike)
        until(0) { server.legacyRadio.marks["listener"] == mapOf(103 to "like", 104 to "like") }
    }

    @Test
    fun thePlayerPageShowsThePlayButtonWhenTheStreamFails() {
        val activity = start()
        // With the server down the stream fails, the session reports STATE_ERROR, and the play
        // button shows in place of the progress bar.
        server.legacyRadio.down = true
        activity.click(R.id.ivPlay)
        until(0) { state() == PlaybackStateCompat.STATE_ERROR }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.pbPlay, R.id.ivPlay).map { activity.findViewById<View>(it).visibility })
    }

    @Test
    fun likeAndDislikeOnThePlayerPageAskToSignInOrMarkTheSong() {
        val activity = start()
        until { activity.text(R.id.tvSongName) == "Трамвай" }
        // Without a stored token, a like opens a sign-in dialog whose positive button starts
        // LoginActivity.
        activity.click(R.id.ivLike)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the click start the activity before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The mark and the token are in place before the login result arrives, so the reload shows
        // 103 as disliked.
        server.legacyRadio.marks["listener"] = ConcurrentHashMap(mapOf(103 to "dislike"))
        PrefManager.storeValue(PrefManager.ARG_TOKEN, "listener")
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null)
        until { activity.checked(R.id.ibDislike) }
        // A like replaces the dislike; a second like removes the mark, leaving this token's map
        // empty.
        activity.click(R.id.ivLike)
        until(0) { server.legacyRadio.marks["listener"] == mapOf(103 to "like") }
        assertFalse(activity.checked(R.id.ibDislike))
        activity.click(R.id.ivLike)
        until(0) { server.legacyRadio.marks["listener"]!!.isEmpty() }
        assertFalse(activity.checked(R.id.ivLike))
    }

    @Test
    fun whilePlayingTheServiceChecksListeningEvery61SecondsAndTheToolbarShowsTheBonus() {
        val activity = start("listener")
        // Music volume is set to 5 through both the application's and the activity's AudioManager
        // before playing starts.
        listOf(app, activity).forEach { it.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0) }
        activity.click(R.id.ivPlay)
        until { playing(stream) && activity.findViewById<View>(R.id.ivStar).animation != null }
        until { activity.text(R.id.tvBonusField) == "10" }
        // uptime follows the looper clock, which moves one second per poll, so the gap between the
        // bonus reaching 10 and reaching 20 is measured in simulated seconds, within one second.
        val first = SystemClock.uptimeMillis()
        until { activity.text(R.id.tvBonusField) == "20" }
        assertEquals(61.0, (SystemClock.uptimeMillis() - first) / 1000.0, 1.0)
    }

    @Test
    fun bonusChecksGoOnAfterOnePlayedWithoutATokenAndAfterOneThatFailed() {
        val activity = start()
        listOf(app, activity).forEach { it.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0) }
        activity.click(R.id.ivPlay)
        until { playing(stream) }
        // Sixty-one seconds of playing pass with no token stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        PrefManager.storeValue(PrefManager.ARG_TOKEN, "listener")
        server.legacyRadio.down = true
        // With a token now stored and the server down, a listen_check request must still reach the
        // server.
        repeat(2) { until { server.requests().any { it.requestUrl!!.encodedPath == "/api/users/listen_check" } } }
    }

    @Test
    fun anIncomingCallPausesTheRadioAndTheEndOfTheCallResumesIt() {
        val activity = start()
        activity.click(R.id.ivPlay)
        until { playing(stream) }
        call(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING)
        until { state() == PlaybackStateCompat.STATE_PAUSED }
        call(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE)
        until { playing(stream) }
        // Ringing pauses the session and idle resumes it on a second player, so two players end up
        // on the stream URL.
        assertEquals(2, players.count { it.dataSource == DataSource.toDataSource(stream) })
    }

    /** Opens the app (its token stored as sign-in does) once the default city has been chosen. */
    private fun start(token: String = ""): MainActivity {
        PrefManager.storeValue(PrefManager.ARG_TOKEN, token)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Returns only once the app has stored a default city, which the stream checks rely on.
        until { PrefManager.getCity(PrefManager.ARG_DEFAULT_CITY) != null }
        return main.get()
    }

    /** Runs the app, the network in real time and the clock [step] ms on each 0.1 s, until [done]; a minute at most. */
    private fun until(step: Long = 1000, done: () -> Boolean) {
        // 600 polls with a 100 ms sleep each give about a minute of real time; with the default
        // step each poll also moves the main looper on by a second. If done never holds, the test
        // fails.
        repeat(600) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(100)
        }
        fail()
    }

    /** As the system does: the call state changes, then PHONE_STATE is broadcast. */
    private fun call(state: Int, extra: String) {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(state, "+79990001122")
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, extra))
    }

    /**
     * Null while no media controller is attached; null equals no state constant, so the checks
     * keep waiting.
     */
    private fun state() = MediaControllerCompat.getMediaController(main.get())?.playbackState?.state

    /**
     * Both must hold, because the session state alone cannot tell the stream from the ad or a
     * preview.
     */
    private fun playing(url: String) = state() == PlaybackStateCompat.STATE_PLAYING &&
            players.any { it.isReallyPlaying && it.dataSource == DataSource.toDataSource(url) }

    private fun icons() = listOf(R.id.ivPlay, R.id.ivPlayPeek)
        .map { shadowOf(main.get().findViewById<ImageView>(it).drawable).createdFromResId }

    /**
     * True only for a bitmap not made from ic_song_image; any other drawable counts as no cover.
     */
    private fun cover(id: Int) = main.get().findViewById<ImageView>(id).drawable
        .let { it is BitmapDrawable && shadowOf(it).createdFromResId != R.drawable.ic_song_image }

    /**
     * single throws unless exactly one service was bound.
     */
    private fun notification() = shadowOf(services.single()).lastForegroundNotification?.extras

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.checked(id: Int) = findViewById<CheckBox>(id).isChecked

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
}
