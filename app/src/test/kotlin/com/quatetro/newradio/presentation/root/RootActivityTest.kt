/*
 * Starts the app logged out and visits every pager page. It checks that the fragment classes come
 * in menu order, and that the first web page loads its url from the server's config.
 */
package com.quatetro.newradio.presentation.root

import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.quatetro.newradio.App
import com.quatetro.newradio.AppTest
import com.quatetro.newradio.R
import com.quatetro.newradio.presentation.screen.charts.ChartsFragment
import com.quatetro.newradio.presentation.screen.news.NewsFragment
import com.quatetro.newradio.presentation.screen.player.PlayerFragment
import com.quatetro.newradio.presentation.screen.podcast.PodcastFragment
import com.quatetro.newradio.presentation.screen.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class RootActivityTest : AppTest() {

    @Test
    fun startReachesThePagerWithOnePagePerMenuEntryInPositionOrder() {
        // Confirms that Robolectric created the app's own App class, which the startup in AppTest
        // depends on.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        start()

        // Visiting each position in turn makes the pager create every fragment before their
        // classes are read.
        val pages = (0 until activity.findViewById<ViewPager2>(R.id.mainPager).adapter!!.itemCount).map { page(it) }
        assertEquals(
            listOf(PlayerFragment::class, PodcastFragment::class, ChartsFragment::class, NewsFragment::class,
                WebFragment::class, WebFragment::class),
            pages.map { it::class }
        )
        // Robolectric's WebView shadow records the last url given to loadUrl. Page 4 must have
        // loaded announce.html from server.base.
        val announce = pages[4].requireView().findViewById<WebView>(R.id.webView)
        assertEquals("${server.base}/web/announce.html", shadowOf(announce).lastLoadedUrl)
    }
}
