/*
 * Drives RootActivity and the PlayerService it starts against a StationServer, on the podcast page
 * (pager position 1) and the charts page (position 2). It covers choosing a podcast and episode,
 * playing chart previews, seeking, pausing and resuming, and liking a chart row before and after
 * login. open builds the activity, starts the service from the intent the app itself sent, and
 * waits until the pager has pages. The player getter reads the service's ExoPlayer field by
 * reflection. The Speaker shadow keeps every AudioTrack from reporting frames faster than
 * wall-clock time, so the positions assertAt checks move with the real clock.
 */
package com.quatetro.newradio.presentation.screen

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.BitmapDrawable
import android.media.AudioTrack
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quatetro.newradio.App
import com.quatetro.newradio.R
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.domen.model.ChartItem
import com.quatetro.newradio.player.PlayerService
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.dialog.login.LoginDialogFragment
import com.quatetro.newradio.presentation.root.RootActivity
import kotlinx.coroutines.runBlocking
import newradio.stub.StartApp
import newradio.stub.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The qualifiers fix the screen at 360 by 800 dp, so the visible rows that getChildAt reaches are
 * the same on every run. The Speaker shadow replaces AudioTrack behaviour for the whole class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp", shadows = [PodcastChartPagesTest.Speaker::class])
class PodcastChartPagesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own started server, and tearDown
     * stops it.
     */
    private val server = StationServer().start()
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Stays null until open first runs; a second open in the same test reuses the service already
     * started.
     */
    private var service: ServiceController<PlayerService>? = null

    @After
    fun tearDown() {
        // The service is destroyed before Koin stops, while the objects it got from the global
        // context still exist.
        service?.destroy()
        stopKoin()
        server.stop()
    }

    @Test
    fun podcastPickerEpisodesAndPlayerControls() {
        val page = open(1).requireView()
        // The podcast name opens a popup; Robolectric's latestPopupWindow gives its ListView.
        page.findViewById<View>(R.id.podcastNameView).performClick()
        val picker = shadowOf(app).latestPopupWindow.contentView as ListView
        // getView with a null convertView builds every row fresh, so all podcasts are read even if
        // the popup never laid them out.
        val rows = (0 until picker.adapter.count).map { picker.adapter.getView(it, null, picker) as TextView }
        assertEquals(listOf("Утреннее шоу", "Хит-интервью"), rows.map { it.text })
        rows[1].performClick()
        // Gives the app two StartApp.run rounds to load the chosen podcast's episodes before the
        // list is read.
        StartApp.run(2)
        val episodes = page.findViewById<RecyclerView>(R.id.episodesView)
        assertEquals("Хит-интервью", page.text(R.id.podcastNameView))
        // Each episode contributes two texts, title then date, in the order the list shows them.
        assertEquals(listOf("Интервью: группа Пилот", "21.06.2024", "Интервью: Мария", "14.06.2024"),
            StartApp.texts(episodes))

        episodes.getChildAt(0).performClick()
        StartApp.run(3)
        // The episode URL asks the server for 120 seconds of audio. The notification shows the
        // podcast name as title and the episode title as text.
        assertPlaying("/audio/p2-e2.wav?seconds=120", "Хит-интервью", "Интервью: группа Пилот")
        // The player card formats the same date with slashes, while the list uses dots.
        assertEquals("21/06/2024", page.text(R.id.currentEpisodeDateView))
        val full = page.findViewById<View>(R.id.currentEpisodeDescriptionViewFull)
        assertFalse(full.isShown)
        page.findViewById<View>(R.id.currentEpisodeDescriptionView).performClick()
        assertTrue(full.isShown)
        // The description's two sentences are joined with no space between them.
        assertEquals("Группа рассказывает о новом альбоме.В студии звучат три песни.", (full as TextView).text)

        val bar = page.findViewById<View>(R.id.progressLayout)
        // Lifting a finger at half the bar's width seeks to the middle of the 120 s episode, which
        // is 60 000 ms.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.width / 2f, 0f, 0))
        assertAt(page, 60_000)
        // Each button is measured from the position just before its click. For example, about 60 s
        // becomes about 90 s after forward, then about 60 s again after back.
        for ((button, seconds) in listOf(R.id.timeForwardImageView to 30, R.id.timeBackImageView to -30)) {
            val position = player.currentPosition
            page.findViewById<View>(button).performClick()
            assertAt(page, position + seconds * 1000)
        }

        val play = page.findViewById<ImageView>(R.id.playImageView)
        // The first tap pauses playback and swaps the icon to play.
        play.performClick()
        StartApp.run(2)
        assertFalse(player.isPlaying)
        assertIcon(R.drawable.ic_play, play)
        // The pause position is kept, so the second tap must resume from there and not restart the
        // episode.
        val position = player.currentPosition
        play.performClick()
        assertAt(page, position)
        assertTrue(player.isPlaying)
        assertIcon(R.drawable.ic_pause_small, play)
    }

    @Test
    fun chartListsPreviewsAndPlayerControls() {
        // Position 2 of the pager is the charts page.
        val page = open(2).requireView()
        val list = page.findViewById<RecyclerView>(R.id.chartsView)
        // Each chart row gives three texts: place, title and the other name shown with it.
        assertEquals(listOf("1", "Лето", "Пилот", "2", "Город", "Мария", "3", "Дорога", "Северный ветер"),
            StartApp.texts(list))
        // The second tab loads another chart into the same list.
        page.findViewById<TabLayout>(R.id.chartsTabLayout).getTabAt(1)!!.select()
        StartApp.run(1)
        assertEquals(listOf("1", "Огни", "Нева", "2", "Ветер", "Пилот", "3", "Снег", "Мария"), StartApp.texts(list))

        list.getChildAt(0).performClick()
        StartApp.run(3)
        // A row plays a 30 s preview. The notification title is the artist and its text is the
        // song, the reverse of the order on the page.
        assertPlaying("/audio/201-preview.wav?seconds=30", "Нева", "Огни")
        assertEquals(listOf("Огни", "Нева"), listOf(page.text(R.id.songView), page.text(R.id.artistView)))
        assertTrue(page.findViewById<ImageView>(R.id.songImageView).drawable is BitmapDrawable)
        // next and previous move one row through the current chart: from row one's preview 201 to
        // row two's 202 and back.
        page.findViewById<View>(R.id.nextChart).performClick()
        StartApp.run(3)
        assertPlaying("/audio/202-preview.wav?seconds=30", "Пилот", "Ветер")
        assertEquals(listOf("Ветер", "Пилот"), listOf(page.text(R.id.songView), page.text(R.id.artistView)))
        page.findViewById<View>(R.id.previousChart).performClick()
        StartApp.run(3)
        assertPlaying("/audio/201-preview.wav?seconds=30", "Нева", "Огни")

        val play = page.findViewById<ImageView>(R.id.playImageView)
        play.performClick()
        StartApp.run(2)
        assertFalse(player.isPlaying)
        assertIcon(R.drawable.ic_play, play)
        play.performClick()
        StartApp.run(2)
        // Resuming plays the same preview, so the URL and notification are unchanged after the
        // pause.
        assertPlaying("/audio/201-preview.wav?seconds=30", "Нева", "Огни")
        assertIcon(R.drawable.ic_pause_small, play)
    }

    @Test
    fun likesNeedALoginAndFollowTheServer() {
        val charts = open(2)
        // Without a stored token, a like opens a prompt instead of liking.
        like(charts, 1)
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        prompt.findViewById<View>(R.id.ok).performClick()
        StartApp.run(1)
        val fragments = charts.requireActivity().supportFragmentManager
        // The OK button leads to LoginDialogFragment, which is found by its class name used as the
        // fragment tag.
        assertNotNull(fragments.findFragmentByTag(LoginDialogFragment::class.java.name))

        // Logged in as LoginViewModel leaves it: the token stored and the charts reloaded
        val store = GlobalContext.get().get<DataStore>()
        runBlocking { store.saveObject(stringPreferencesKey("DATA_STORE_TOKEN"), "user-1") }
        app.chartsWrapper.resetCharts()
        StartApp.run(2)
        val list = charts.requireView().findViewById<RecyclerView>(R.id.chartsView)
        // The first like turns the row on and raises its count from 31 to 32. The second turns it
        // off and brings it back to 31. After each like, the icon is checked at once, then the
        // charts are reloaded and the server's values are read from the adapter.
        for ((liked, likes) in listOf(true to 32.0, false to 31.0)) {
            like(charts, 1)
            assertIcon(if (liked) R.drawable.ic_like_btn_fill else R.drawable.ic_like_btn_empty,
                list.getChildAt(1).findViewById(R.id.likeBtn))
            app.chartsWrapper.resetCharts()
            StartApp.run(2)
            @Suppress("UNCHECKED_CAST")
            val row = (list.adapter as BaseAdapter<ChartItem, *>).currentList[1]
            assertEquals(liked to likes, row.liked to row.likes)
        }
    }

    /** Opens pager page [position] as a device starts the app: RootActivity and the PlayerService it starts. */
    private fun open(position: Int): Fragment {
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // nextStartedService is the intent the activity passed to startService, so the service
        // starts as the app asked. startCommand passes flags 0 and start id 1.
        service = service ?: Robolectric.buildService(PlayerService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        // Polls at most 15 rounds until the pager exists and has an adapter. The safe call allows
        // for the pager not yet being in the layout.
        repeat(15) { if (activity.findViewById<ViewPager2>(R.id.mainPager)?.adapter == null) StartApp.run(1) }
        // Without smooth scrolling the page changes at once, with no animation to wait for.
        activity.findViewById<ViewPager2>(R.id.mainPager).setCurrentItem(position, false)
        StartApp.run(2)
        // Walks from the activity's only fragment to its only child, then finds the page by the
        // "f" plus position tag that FragmentStateAdapter gives its pages. single() throws if a
        // dialog fragment sits beside them, and !! fails if the page was never created.
        return activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.findFragmentByTag("f$position")!!
    }

    private fun like(charts: Fragment, row: Int) {
        // row is a child index of the RecyclerView, so only laid-out rows can be reached.
        charts.requireView().findViewById<RecyclerView>(R.id.chartsView).getChildAt(row)
            .findViewById<View>(R.id.likeBtn).performClick()
        StartApp.run(1)
    }

    /**
     * The service must already be started by open; the field is read again on every use.
     */
    private val player get() = ReflectionHelpers.getField<ExoPlayer>(service!!.get(), "player")

    private fun assertPlaying(path: String, title: String, text: String) {
        assertTrue(player.isPlaying)
        // Compares the full URI of the current item, server base included, with the expected path.
        assertEquals(server.base + path, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        val extras = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(PlayerService.NOTIFICATION_ID).extras
        assertEquals(listOf(title, text),
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { extras.getCharSequence(it).toString() })
    }

    /** Plays on from about [ms] into the 120 s episode, as the progress bar shows. */
    private fun assertAt(page: View, ms: Long) {
        val start = System.currentTimeMillis()
        StartApp.run(2)
        // The window allows the position to lag by up to 4 s and to run ahead by the time run(2)
        // took plus 1 s. For example, with ms 60 000 and 2 000 ms elapsed, positions from 56 000
        // to 63 000 pass.
        val window = -4000L..System.currentTimeMillis() - start + 1000
        assertTrue("${player.currentPosition} ms", player.currentPosition - ms in window)
        // Each progress step is 1 200 ms, so the 120 s episode spans 100 steps; progress 50 means
        // 60 000 ms.
        assertTrue(page.findViewById<ProgressBar>(R.id.progressBar).progress * 1200L - ms in window)
    }

    private fun assertIcon(icon: Int, view: ImageView) =
        assertEquals(icon, shadowOf(view.drawable).createdFromResId)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The device's audio output: a track plays the frames written to it in real time while it plays. */
    @Implements(AudioTrack::class)
    class Speaker : ShadowAudioTrack() {
        // The real AudioTrack this shadow stands beside, read for its sample rate.
        @RealObject private lateinit var track: AudioTrack
        // Microseconds played in earlier play spans, closed by pause.
        private var playedUs = 0L
        // The System.nanoTime value when the current span began, or null while not playing.
        private var playingSince: Long? = null

        // Closed spans plus the open span's elapsed time. For example, 2 000 000 µs closed plus
        // 0.5 s since play gives 2 500 000.
        private fun playedUs() = playedUs + (playingSince?.let { (System.nanoTime() - it) / 1000 } ?: 0)

        @Implementation
        override fun play() = super.play().also { playingSince = System.nanoTime() }

        @Implementation
        protected fun pause() {
            // Folds the open span into the total before it ends, so time played is kept across
            // pauses.
            playedUs = playedUs()
            playingSince = null
        }

        @Implementation
        override fun flush() = super.flush().also {
            // Played time starts over. A playing track opens a new span from now, while a paused
            // one stays without a span.
            playedUs = 0
            playingSince = playingSince?.let { System.nanoTime() }
        }

        @Implementation
        override fun getPlaybackHeadPosition() =
            minOf(super.getPlaybackHeadPosition().toLong(), playedUs() * track.sampleRate / 1_000_000).toInt()
    }
}
