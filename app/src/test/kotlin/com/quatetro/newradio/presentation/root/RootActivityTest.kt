package com.quatetro.newradio.presentation.root

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.quatetro.newradio.App
import com.quatetro.newradio.R
import com.quatetro.newradio.presentation.screen.charts.ChartsFragment
import com.quatetro.newradio.presentation.screen.news.NewsFragment
import com.quatetro.newradio.presentation.screen.player.PlayerFragment
import com.quatetro.newradio.presentation.screen.podcast.PodcastFragment
import com.quatetro.newradio.presentation.screen.web.WebFragment
import newradio.stub.StartApp
import newradio.stub.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RootActivityTest {
    private val server = StationServer().start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun startReachesThePagerWithOnePagePerMenuEntryInPositionOrder() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        StartApp.run(4)

        val pager = activity.findViewById<ViewPager2>(R.id.mainPager)
        val pages = (0 until pager.adapter!!.itemCount).map { position ->
            pager.setCurrentItem(position, false)
            StartApp.run(1)
            page(activity, position)
        }
        assertEquals(
            listOf(PlayerFragment::class, PodcastFragment::class, ChartsFragment::class, NewsFragment::class,
                WebFragment::class, WebFragment::class),
            pages.map { it::class }
        )
        val announce = pages[4].requireView().findViewById<WebView>(R.id.webView)
        assertEquals("${server.base}/web/announce.html", shadowOf(announce).lastLoadedUrl)
    }

    /** FragmentStateAdapter tags each page "f" + its item id (the position here). */
    private fun page(activity: FragmentActivity, position: Int): Fragment =
        activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.findFragmentByTag("f$position")!!
}
