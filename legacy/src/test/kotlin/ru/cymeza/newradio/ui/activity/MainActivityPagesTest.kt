/*
 * Robolectric tests that drive MainActivity through its bottom-navigation tabs against a local
 * StationServer. They check list paging, detail screens, song marks, offline screens, banner
 * rotation and push intents. Each test calls start(), which binds the media browser services, sets
 * up the activity and waits for a stored default city. tab() then swaps the container fragment and
 * waits for a fresh one with a view. Every wait goes through until(), and checks are lambdas that
 * look views up anew on each poll, because fragments and pager pages get re-created.
 */
package ru.cymeza.newradio.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import newradio.stub.StartApp
import newradio.stub.StationServer
import org.junit.After
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import ru.cymeza.newradio.R
import ru.cymeza.newradio.freshEventBus
import ru.cymeza.newradio.ui.adapters.ViewPagerAdapter
import ru.cymeza.newradio.ui.fragment.InternetErrorFragment
import ru.cymeza.newradio.ui.fragment.charts.music.items.MusicItems
import ru.cymeza.newradio.ui.fragment.feed.FeedFragment
import ru.cymeza.newradio.ui.fragment.feed.items.NewsItem
import ru.cymeza.newradio.ui.fragment.presenter.item.ShowItem
import ru.cymeza.newradio.ui.fragment.shows.ShowsTabFragment
import ru.cymeza.newradio.util.PrefManager

/** The pages reached from MainActivity's bottom tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityPagesTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * the server below starts; JUnit 4 builds a new instance for each test, so it runs once per
     * test.
     */
    init { freshEventBus() }

    /**
     * One server per test instance; tearDown() stops it only after closing the activity, and its
     * base appears in the expected live video URL.
     */
    private val server = StationServer().start()
    private lateinit var app: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    /**
     * A getter, so each read returns whichever fragment fills the container at that moment; tab()
     * compares two reads by identity.
     */
    private val shown get() = main.supportFragmentManager.findFragmentById(R.id.container)

    /** Closes the app, so its socket does not reconnect to a later test's socket server. */
    @After
    fun tearDown() {
        app.close()
        server.stop()
    }

    /**
     * Binds the media browser services before the activity is built, then blocks until PrefManager
     * holds a default city, so no test begins before the city is resolved.
     */
    private fun start(intent: Intent? = null) {
        StartApp.bindMediaBrowserServices()
        app = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        main = app.get()
        until { PrefManager.getCity(PrefManager.ARG_DEFAULT_CITY) != null }
    }

    /** Runs the main looper and lets the app's requests finish until [done] holds; a minute at most. */
    private fun until(done: () -> Boolean) {
        // 600 rounds of 100 ms looper time give the 60 s; each round also sleeps 50 ms of real
        // time, up to 30 s in all, for work off the main thread. A check that throws, as when a
        // view does not exist yet, counts as false.
        repeat(600) {
            if (runCatching(done).getOrDefault(false)) return
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // After the last round the check runs once more outside runCatching, so a timeout fails
        // here with the check's own exception or a false assertion.
        assertTrue(done())
    }

    private fun tab(id: Int) {
        // Compared by identity below, so a new instance of the same fragment class counts as a
        // change; the view check waits until that fragment has created its view.
        val before = shown
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = id
        until { shown !== before && shown?.view != null }
    }

    private fun click(id: Int) = main.findViewById<View>(id).performClick()
    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun next() = shadowOf(main).nextStartedActivity
    /**
     * Takes the pager's fragment at index from ViewPagerAdapter; its view is null until that page
     * is created, which is why callers use safe calls.
     */
    private fun page(pager: Int, index: Int) = (main.findViewById<ViewPager>(pager).adapter as ViewPagerAdapter)
        .getItem(index).view
    /**
     * Null-safe, so a missing list or adapter gives null, which no expected count equals, and the
     * poll goes on rather than failing.
     */
    private fun RecyclerView?.count() = this?.adapter?.itemCount

    @Test
    fun feedListsPageOnScrollAndOpenTheirPagesToShare() {
        start()
        tab(R.id.news)
        // Page 0 of the news pager holds the notices list and pages 1 and 2 a news list; a lambda,
        // so each call finds the lists again.
        val lists = { (0..2).map { page(R.id.viewPager, it)?.findViewById<RecyclerView>(if (it == 0) R.id.rvNotices else R.id.rvNews) } }
        // First pages: 20 notices, 20 news and 3 items; laid-out rows in the second list are also
        // needed for the click below.
        until { lists().map { it.count() } == listOf(20, 20, 3) && lists()[1]!!.childCount > 0 }

        lists()[1]!!.getChildAt(0).performClick()
        val opened = next()
        // Opening a news row passes the lite page URL as the url extra; the share text below
        // carries the plain /news/ URL instead.
        assertEquals("https://station.example/news-lite/novost-1", opened.getStringExtra("url"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        // The activity hosts exactly one WebView in its container and loads the passed url into
        // it.
        assertEquals(opened.getStringExtra("url"),
            shadowOf(web.findViewById<FrameLayout>(R.id.container).getChildAt(0) as WebView).lastLoadedUrl)
        assertEquals(1, web.findViewById<FrameLayout>(R.id.container).childCount)
        // Sharing starts a chooser whose wrapped intent carries the title, a newline, a space and
        // the plain URL.
        web.findViewById<View>(R.id.ivShare).performClick()
        assertEquals("Новость 1\n https://station.example/news/novost-1", shadowOf(web).nextStartedActivity
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Position 19 is the last of 20 rows; reaching it loads the next page, 20 to 21 notices
        // and 20 to 23 news, while the third list stays at 3.
        lists().take(2).forEach { it!!.scrollToPosition(19) }
        until { lists().map { it.count() } == listOf(21, 23, 3) }

        // An updated copy of a news item is the same item; a recycled row shows no date its news lacks.
        val news = lists()[1]!!
        val first = (news.adapter as FlexibleAdapter<*>).getItem(0) as NewsItem
        assertEquals(first.hashCode(), NewsItem(null, first.news.copy(title = "Новость 1, дополнено")).hashCode())
        val row = news.getChildViewHolder(news.getChildAt(0)) as NewsItem.ViewHolder
        // Binds with a null adapter and null payloads onto the holder the first row already
        // filled, so an empty event list has to clear the date left there.
        NewsItem(null, first.news.copy(event = emptyList())).bindViewHolder(null, row, 0, null)
        assertEquals("", row.dateTextView.text.toString())

        // Each city chosen starts the lists again at page 1, and they still page on scroll.
        repeat(2) {
            main.selectCity()
            // The request the city list was started with is answered at once with RESULT_OK and an
            // empty Intent, without running that activity.
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
            // Counts back at 20, 20 and 3 show each list was reset to its first page before paging
            // again.
            until { lists().map { it.count() } == listOf(20, 20, 3) }
            lists().take(2).forEach { it!!.scrollToPosition(19) }
            until { lists().map { it.count() } == listOf(21, 23, 3) }
        }
    }

    @Test
    fun chartsPlayPreviewsAndKeepEachUsersMarks() {
        // Every media source reports a 1000 ms duration and no preparation delay, so previews
        // prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // This token differs from the More-tab test's, and the marks set below are expected back
        // after the fragment is rebuilt.
        PrefManager.storeValue("token", "listener-1")
        start()
        tab(R.id.chart)
        val rows = { chart: Int -> page(R.id.viewPagerCharts, chart)!!.findViewById<RecyclerView>(R.id.rvChart) }
        until { rows(0).childCount == 3 && rows(1).childCount == 3 }
        // Only the page-1 chart numbers its rows 1 to 3; page 0 hides the position.
        assertEquals(listOf("1", "2", "3"), (0..2).map { rows(1).getChildAt(it).findViewById<TextView>(R.id.tvPosition).text })
        assertEquals(View.GONE, rows(0).getChildAt(0).findViewById<View>(R.id.tvPosition).visibility)

        val song = rows(0).getChildAt(0)
        // Clicking the cover starts the preview; the play-state icon appears once the media player
        // has prepared.
        song.findViewById<View>(R.id.image).performClick()
        until { song.findViewById<View>(R.id.ivPlayState).visibility == View.VISIBLE }
        song.findViewById<CheckBox>(R.id.imageView).performClick()
        rows(1).getChildAt(0).findViewById<CheckBox>(R.id.ivDislike).performClick()
        // Waits for two log lines under the ChartPresenter tag after the two mark clicks, before
        // the tab is left.
        until { ShadowLog.getLogsForTag("ChartPresenter").size == 2 }

        // Leaving and coming back makes tab() wait for a new fragment instance, so the checked
        // boxes below come from reloaded data, not the old views.
        tab(R.id.more)
        tab(R.id.chart)
        until { rows(0).childCount == 3 && rows(1).childCount == 3 }
        assertTrue(rows(0).getChildAt(0).findViewById<CheckBox>(R.id.imageView).isChecked)
        assertTrue(rows(1).getChildAt(0).findViewById<CheckBox>(R.id.ivDislike).isChecked)
        // The second top-chart row keeps its dislike box unchecked, so a mark applies to its one
        // song.
        assertEquals(false, rows(1).getChildAt(1).findViewById<CheckBox>(R.id.ivDislike).isChecked)
        // A top-chart row rebound to the song without a preview keeps no listener that plays another song.
        val top = rows(1).adapter as FlexibleAdapter<IFlexible<*>>
        val recycled = rows(1).getChildViewHolder(rows(1).getChildAt(0)) as MusicItems.ViewHolder
        (top.getItem(1) as MusicItems).bindViewHolder(top, recycled, 0, null)
        assertFalse(recycled.ivArtist.hasOnClickListeners())
    }

    @Test
    fun showsTabShowsEachShowAndItsPresenters() {
        start()
        tab(R.id.show)
        val tabs = main.findViewById<TabLayout>(R.id.tabScrollLayout)
        // One tab per show; the first is the morning show.
        until { tabs.tabCount == 3 }
        assertEquals("Утреннее шоу", tabs.getTabAt(0)!!.text)
        val show = { page(R.id.vpShows, 0)!! }
        val news = { show().findViewById<RecyclerView>(R.id.rvNews) }
        // The first show page is ready once 10 news items are listed and its cover has loaded as a
        // bitmap.
        until { news().count() == 10 && show().findViewById<ImageView>(R.id.ivShows).drawable is BitmapDrawable }
        assertEquals("Будим страну.\nКаждое утро.", show().findViewById<TextView>(R.id.tvDiscription).text.toString())
        assertEquals(1, show().findViewById<RecyclerView>(R.id.rvSchedule).count())
        val presenters = show().findViewById<RecyclerView>(R.id.rvPresenters)
        assertEquals(2, presenters.count())
        // Scrolling the outer scroll view by its child's full height reaches the bottom, which
        // loads more news: 10 to 12.
        show().findViewById<NestedScrollView>(R.id.nestedScrollView).apply { scrollTo(0, getChildAt(0).height) }
        until { news().count() == 12 }

        // A presenter row opens the fragment's bottom sheet; its fields are read from the
        // fragment's own view.
        presenters.getChildAt(0).performClick()
        val sheet = (shown as ShowsTabFragment).requireView()
        until { (shown as ShowsTabFragment).bottomSheetState() == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals("Анна Светлова", sheet.findViewById<TextView>(R.id.tvName).text.toString())
        val shows = sheet.findViewById<RecyclerView>(R.id.rvPresentersShows)
        assertEquals(2, shows.count())
        // A show row bound again, as after a scroll away and back, lists its schedule once.
        val showRow = shows.getChildViewHolder(shows.getChildAt(0)) as ShowItem.ViewHolder
        val schedule = showRow.rvSchedule.count()
        // Rebinds through the adapter at position 0, as RecyclerView does after a scroll back, so
        // the nested schedule list must not grow.
        shows.adapter!!.bindViewHolder(showRow, 0)
        assertEquals(schedule, showRow.rvSchedule.count())
    }

    @Test
    fun moreTabOpensRadioInfoArtistsScheduleVideoAndBonusInfo() {
        PrefManager.storeValue("token", "listener-2")
        start()
        tab(R.id.more)
        click(R.id.btnRadioStation)
        // The station screen counts as loaded once its phone number arrives from the server.
        until { main.findViewById<TextView>(R.id.tvPhone)?.text.toString() == "+7 800 000-00-00" }
        assertEquals("Музыкальная станция.\nВ эфире с 2010 года.\n", text(R.id.tvDescription))
        click(R.id.btnPolitic)
        // Policy and advertising open pages with lite=true added, passed as the url extra of the
        // started activity.
        assertEquals("https://station.example/radio-station/politic?lite=true", next().getStringExtra("url"))
        click(R.id.btnAdver)
        assertEquals("https://station.example/radio-station/advertising?lite=true", next().getStringExtra("url"))
        // Back returns to the More menu for the next button.
        main.onBackPressed()

        click(R.id.btnAllPerformers)
        val grid = { main.findViewById<RecyclerView>(R.id.rvGridArtists) }
        // First page of 20 artists, with rows laid out for the click.
        until { grid().count() == 20 && grid().childCount > 0 }
        grid().getChildAt(0).performClick()
        val songs = { main.findViewById<RecyclerView>(R.id.rvPopTrack) }
        until { text(R.id.tvNameArtist) == "Артист 1" && songs().childCount == 3 }
        songs().getChildAt(0).findViewById<CheckBox>(R.id.imageView).performClick()
        // Waits for the ArtistsPresenter tag to log a message containing ", liked=true" after the
        // first song is liked.
        until { ShadowLog.getLogsForTag("ArtistsPresenter").any { ", liked=true" in it.msg } }
        grid().scrollToPosition(19)
        // Scrolling to the 20th artist loads the next page, 20 to 21.
        until { grid().count() == 21 }
        // Two back steps: from the artist page to the grid, then to the More menu.
        main.onBackPressed()
        main.onBackPressed()

        click(R.id.btnBroadcasting)
        val days = { main.findViewById<TabLayout>(R.id.tabLayout) }
        // Three day tabs and two rows for the day shown; the first row's time is checked next.
        until { days().tabCount == 3 && main.findViewById<RecyclerView>(R.id.rvSchedule)?.childCount == 2 }
        assertEquals(listOf("Понедельник", "Вторник", "Воскресенье"), (0..2).map { days().getTabAt(it)!!.text })
        assertEquals("07:00 - 10:00", text(R.id.tvTime))
        main.onBackPressed()

        click(R.id.btnLiveActiv)
        val live = next()
        // The live video URL is built from the server base, so it points at this test's server.
        assertEquals("${server.base}/video/spb.mp4", live.getStringExtra("url"))
        val video = Robolectric.buildActivity(VideoActivity::class.java, live).setup().get()
        val player = video.findViewById<VideoView>(R.id.videoView)
        assertEquals(live.getStringExtra("url"), shadowOf(player).videoURIString)
        // Fires the prepared callback by hand with a null player; after it the video plays, and
        // the spinner and play icon are hidden.
        shadowOf(player).onPreparedListener.onPrepared(null)
        assertTrue(player.isPlaying)
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.progressBar, R.id.ivPlay).map { video.findViewById<View>(it).visibility })

        click(R.id.btnPoints)
        val info = Robolectric.buildActivity(InfoPointActivity::class.java, next()).setup().get()
        // The close button finishes InfoPointActivity.
        info.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(info.isFinishing)
    }

    @Test
    fun offlineShowsTheErrorScreenAndNoInternetLayoutsThenPagesLoad() {
        start()
        val network = main.getSystemService(ConnectivityManager::class.java)
        // The current network, kept to be restored later.
        val online = network.activeNetworkInfo
        // No active network makes the app treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null)
        tab(R.id.chart)
        // The charts fragment still opens but shows its no-internet layout.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutNoInternet).visibility)
        tab(R.id.more)
        click(R.id.btnAllPerformers)
        // Offline, the artists button opens InternetErrorFragment instead of the grid.
        until { shown is InternetErrorFragment }

        shadowOf(network).setActiveNetworkInfo(online)
        // Back leaves the error screen; the same button then loads the first 20 artists.
        main.onBackPressed()
        click(R.id.btnAllPerformers)
        until { main.findViewById<RecyclerView>(R.id.rvGridArtists).count() == 20 }
        assertEquals(View.GONE, main.findViewById<View>(R.id.layoutNoInternet).visibility)
    }

    @Test
    fun bannersLoadAlternateEveryIntervalAndClose() {
        start()
        val slots = main.binding
        // At start the centre banner and its close button are shown and the bottom 300x250 slot is
        // hidden; the centre banner has already been laid out with a height.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(slots.containeCenter, slots.containerBottom300250, slots.btCloseCenter).map { it.visibility })
        assertTrue(slots.bannerCenter300250.height > 0)

        // One rotation interval of looper time swaps the slots: centre hidden, bottom 300x250 and
        // its close button shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(MainActivity.bannerRotationMs))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(slots.containeCenter, slots.containerBottom300250, slots.btCloseBottom300250).map { it.visibility })
        // Each close button hides its own container.
        slots.btCloseBottom300250.performClick()
        slots.btCloseTop32050.performClick()
        assertEquals(listOf(View.GONE, View.GONE), listOf(slots.containerBottom300250, slots.containerTop32050).map { it.visibility })
    }

    @Test
    fun aPushTapOpensTheNewsTab() {
        // A launch intent carrying a title extra, as a push tap would send; the activity opens the
        // news feed and selects its tab.
        start(Intent(".MainActivity").putExtra("title", "Новость 1"))
        until { shown is FeedFragment }
        assertEquals(R.id.news, main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }
}
