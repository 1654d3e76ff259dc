/*
 * Drives RootActivity from launch on the Player page, pager position 0. It covers the station
 * strip with its coloured and grey logos, the regions dialog, the playlist dialog, the live video
 * dialog and the daily ad cap. Each test calls start, then clicks and waits with until, which
 * advances the app one StartApp.run round at a time. Checks read PlayerService's private player
 * and mediaSession fields by reflection, and the notification through Robolectric's
 * NotificationManager shadow. The test that changes the time zone and DataStore values puts them
 * back in a finally block.
 */
package com.quatetro.newradio.presentation.screen.player

import android.app.Notification
import android.app.NotificationManager
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.DialogFragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.newradio.R
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.domen.model.AdsFrequency
import com.quatetro.newradio.domen.model.AdsFrequencyUnit
import com.quatetro.newradio.player.PlayerService
import com.quatetro.newradio.presentation.dialog.player.ExoPlayerDialog
import com.quatetro.newradio.presentation.root.RootActivity
import kotlinx.coroutines.runBlocking
import newradio.stub.StartApp
import newradio.stub.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** The Player page's jobs, from the start of the app through PlayerService against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    private val server = StationServer().start()
    /**
     * Set by start; page, dialog, strip and notification all need start to have run first.
     */
    private lateinit var activity: RootActivity

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun playerPageShowsStationsRegionAndSongOfTheChosenStation() {
        start()
        // The strip shows three logos, and only the chosen station's logo, the second, is in
        // colour.
        assertEquals(listOf(false, true, false), coloured())
        // The texts are, in order: the slot label, frequency, city, song, artist and the video
        // button's label.
        assertEquals(listOf("Регионы", "105.7", "Москва", "В Питере — пить", "Ленинград", "Видеоэфир"), texts())
        assertTrue(view<ImageView>(R.id.songImageView).drawable is BitmapDrawable)
        strip().getChildAt(2).performClick()
        // until returns quietly after 15 rounds, so a missing song shows up as a failure of the
        // next assert.
        until { "Хочешь?" in texts() }
        assertEquals(listOf(false, false, true), coloured())
        assertEquals(listOf("Хиты", "105.7", "Москва", "Хочешь?", "Земфира", "Видеоэфир"), texts())
    }

    @Test
    fun chosenStationPlaysInPlayerServiceFollowedByButtonSessionAndNotification() {
        start()
        strip().getChildAt(0).performClick()
        until { plays("/radio/main/index.m3u8") }
        // until does not fail by itself, so the condition is asserted once more.
        assertTrue(plays("/radio/main/index.m3u8"))
        assertEquals("${server.base}/ads/vast.xml", player().currentMediaItem!!.localConfiguration!!.adsConfiguration!!.adTagUri.toString())
        val service = StartApp.service(PlayerService::class.java)
        assertEquals(FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, service.foregroundServiceType)
        // While playing, the notification's only action reads PAUSE.
        assertEquals(listOf("Ёлка", "Прованс", "PAUSE"), shown())
        assertTrue(notification().getLargeIcon() != null)
        assertEquals(R.drawable.ic_pause, shadowOf(view<ImageView>(R.id.playImageView).drawable).createdFromResId)
        val session = service<MediaSessionCompat>("mediaSession").controller
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState.state)
        // Sending the action's PendingIntent works as a tap on the notification button and pauses
        // playback.
        notification().actions[0].actionIntent.send()
        // Pausing clears playWhenReady, which is checked instead of isPlaying.
        until { !player().playWhenReady }
        assertEquals(listOf("Ёлка", "Прованс", "PLAY"), shown())
        assertEquals(R.drawable.ic_play_circle, shadowOf(view<ImageView>(R.id.playImageView).drawable).createdFromResId)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState.state)
        notification().actions[0].actionIntent.send()
        until { plays("/radio/main/index.m3u8") }
        assertEquals("PAUSE", shown()[2])
        // The page's play button pauses the same player that the notification controls.
        view<View>(R.id.playImageView).performClick()
        until { !player().playWhenReady }
        assertEquals(listOf("Ёлка", "Прованс", "PLAY"), shown())
    }

    @Test
    fun regionChosenInTheDialogPlaysBehindTheRegionSlot() {
        start()
        view<View>(R.id.frequencyLayout).performClick()
        StartApp.run(1)
        val regions = view<RecyclerView>(R.id.regionsView, dialog())
        assertEquals(listOf("105.7", "Москва", "102.4", "Санкт-Петербург"), StartApp.texts(regions))
        // The current region's city, Москва, is drawn in red, and the other in black.
        assertEquals(listOf(0xFFF33022.toInt(), 0xFF000000.toInt()), (0..1).map { regions.getChildAt(it).findViewById<TextView>(R.id.cityView).currentTextColor })
        regions.getChildAt(1).performClick()
        until { plays("/radio/spb/index.m3u8") }
        assertEquals(listOf("Регионы", "102.4", "Санкт-Петербург", "Что такое осень", "ДДТ", "Видеоэфир"), texts())
        // The chosen region plays behind the strip's second slot, which stays the coloured one.
        assertEquals(listOf(false, true, false), coloured())
        strip().getChildAt(0).performClick()
        until { plays("/radio/main/index.m3u8") }
        strip().getChildAt(1).performClick()
        // Going to another station and back to the second slot plays Санкт-Петербург again, so the
        // slot keeps the region chosen in the dialog.
        until { plays("/radio/spb/index.m3u8") }
        assertTrue(plays("/radio/spb/index.m3u8"))
    }

    @Test
    fun playlistSongPlaysThroughTheServiceAndPausesOnTheSecondTap() {
        start()
        view<View>(R.id.playlistImageView).performClick()
        StartApp.run(1)
        // The dialog lists the station's frequency and city, the songs played, and after "Далее в
        // эфире" the songs to come.
        assertEquals(
            listOf("105.7", "Москва", "Полковнику никто не пишет", "Би-2", "В Питере — пить", "Ленинград", "Далее в эфире",
                "Группа крови", "Кино", "Беспечный ангел", "Ария"),
            StartApp.texts(dialog())
        )
        // A lambda, so each use looks the button up again after the list rebinds its rows.
        val button = { view<RecyclerView>(R.id.playListView, dialog()).getChildAt(1).findViewById<ImageView>(R.id.playImageView) }
        button().performClick()
        until { plays("/audio/302.aac") }
        assertTrue(plays("/audio/302.aac"))
        assertEquals(R.drawable.ic_pause_small, shadowOf(button().drawable).createdFromResId)
        button().performClick()
        until { !player().playWhenReady }
        assertEquals(R.drawable.ic_play_small, shadowOf(button().drawable).createdFromResId)
    }

    @Test
    fun liveVideoPlaysInTheDialogsPlayerViewAndTheNotificationStillControlsIt() {
        start()
        view<View>(R.id.videoPlayer).performClick()
        StartApp.run(1)
        val playerView = view<PlayerView>(R.id.player_view, dialog())
        until { playerView.player != null }
        // The dialog's PlayerView is given the service's own player, not a second one.
        assertSame(player(), playerView.player)
        playerView.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause).performClick()
        until { player().isPlaying }
        assertTrue(plays("/live/index.m3u8"))
        assertEquals("PAUSE", shown()[2])
        view<View>(R.id.closeButton, dialog()).performClick()
        StartApp.run(1)
        // The close button removes the dialog fragment.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ExoPlayerDialog })
        notification().actions[0].actionIntent.send()
        until { !player().isPlaying }
        // With the dialog gone, the notification still pauses the live stream.
        assertEquals("PLAY", shown()[2])
    }

    @Test
    fun pastTheDailyAdCapRadioPlaysWithoutAds() {
        val dataStore = GlobalContext.get().get<DataStore>()
        // 3 ads of 3 today, the last an hour ago: only the daily cap says no. The day is the
        // device's, so the device is set where it is noon now and an hour ago is still today.
        val zone = TimeZone.getDefault()
        // The offset is 12 minus the current UTC hour. For example, at 09 UTC the zone is GMT+3
        // and local time is 12, and at 20 UTC it is GMT-8. The offsets run from -11 to +12.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(12 - ZonedDateTime.now(ZoneOffset.UTC).hour)))
        runBlocking {
            dataStore.saveObject(stringPreferencesKey("DATA_STORE_ADS_FREQUENCY"), AdsFrequency(3, AdsFrequencyUnit.DAY, 30))
            dataStore.saveResult(intPreferencesKey("DATA_STORE_AD_COUNTER"), 3)
            // The last ad is set 3 600 000 ms, one hour, before now.
            dataStore.saveResult(longPreferencesKey("DATA_STORE_LAST_AD_VIEW"), System.currentTimeMillis() - 3_600_000)
        }
        try {
            start()
            strip().getChildAt(0).performClick()
            until { plays("/radio/main/index.m3u8") }
            assertTrue(plays("/radio/main/index.m3u8"))
            // Past the cap, the media item carries no ads configuration at all.
            assertNull(player().currentMediaItem!!.localConfiguration!!.adsConfiguration)
        } finally {
            // the DataStore outlives this app in the test JVM
            runBlocking { dataStore.deleteResult(intPreferencesKey("DATA_STORE_AD_COUNTER")) }
            TimeZone.setDefault(zone)
        }
    }

    /** Starts the app and lets it run until the Player page shows the song's cover. */
    private fun start() {
        activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The safe call allows for the cover view not being inflated yet on early rounds.
        until { activity.findViewById<ImageView>(R.id.songImageView)?.drawable is BitmapDrawable }
    }

    /** Runs the app until [done] holds, for 15 s at most. */
    private fun until(done: () -> Boolean) {
        // return leaves until from inside the inlined repeat. If done never holds, until returns
        // after 15 rounds without failing.
        repeat(15) { StartApp.run(1); if (done()) return }
    }

    private fun <T : View> view(id: Int, root: View = page()): T = root.findViewById(id)

    private fun texts() = StartApp.texts(page())

    /** The Player page: the pager's first (FragmentStateAdapter tags its pages "f" + position). */
    private fun page() = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.single()
        .childFragmentManager.findFragmentByTag("f0")!!.requireView()

    private fun strip() = view<RecyclerView>(R.id.stationsView)

    /**
     * The most recently added fragment must be a dialog, or the cast fails.
     */
    private fun dialog() = (activity.supportFragmentManager.fragments.last() as DialogFragment).requireView()

    /** Which logos of the strip are in colour (saturation 1), the others being grey. */
    private fun coloured() = (0 until strip().childCount).map {
        val matrix = ColorMatrix()
        (strip().getChildAt(it).findViewById<ImageView>(R.id.imageView).colorFilter as ColorMatrixColorFilter).getColorMatrix(matrix)
        matrix.array[0] == 1f
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> service(field: String) = PlayerService::class.java.getDeclaredField(field)
        .apply { isAccessible = true }.get(StartApp.service(PlayerService::class.java)) as T

    /** The service's player: the device's side of what plays. */
    private fun player() = service<ExoPlayer>("player")

    /**
     * A missing item turns into the string "null", which never equals a server URL.
     */
    private fun plays(path: String) =
        player().isPlaying && player().currentMediaItem?.localConfiguration?.uri.toString() == server.base + path

    private fun notification() = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(PlayerService.NOTIFICATION_ID)

    /** The notification's title, text and action. */
    private fun shown() = notification().run {
        // actions.single() requires exactly one notification action, the play or pause button.
        listOf(extras.getCharSequence(Notification.EXTRA_TITLE).toString(), extras.getCharSequence(Notification.EXTRA_TEXT).toString(), actions.single().title.toString())
    }
}
