/*
 * Starts the app and checks that an event sent by the server's stream shows the root screen's
 * event badge with a loaded bitmap. It then checks that tapping the badge opens a dialog whose web
 * view loads the event page under server.base.
 */
package com.quatetro.newradio.presentation.root

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.quatetro.newradio.AppTest
import com.quatetro.newradio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ServerEventsTest : AppTest() {

    @Test
    fun anEventFromTheStreamShowsTheBadgeAndATapOpensItsPage() {
        start()
        val badge = activity.findViewById<View>(R.id.eventLayout)
        assertTrue(badge.isShown)
        assertTrue(activity.findViewById<ImageView>(R.id.eventView).drawable is BitmapDrawable)

        click(badge)
        // getLatestDialog returns the most recently shown dialog, so the page must open as a
        // dialog for this lookup to reach its web view.
        val page = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)
        assertEquals("${server.base}/web/event.html", shadowOf(page).lastLoadedUrl)
    }
}
