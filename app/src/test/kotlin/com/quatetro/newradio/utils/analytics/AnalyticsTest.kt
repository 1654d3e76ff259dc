/*
 * Performs six actions across pages 0 to 3 and checks the events they report. The actions are
 * opening the playlist and the live video, closing the video, starting the station, a podcast and
 * a chart, and opening a news item. The check is that each event reaches the log under the tag
 * "AppMetrica" with its name and parameters, in the same order. The first logged message is
 * skipped before comparing.
 */
package com.quatetro.newradio.utils.analytics

import androidx.recyclerview.widget.RecyclerView
import com.quatetro.newradio.AppTest
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.DialogExoPlayerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class AnalyticsTest : AppTest() {

    @Test
    fun reportedEventsReachAppMetrica() {
        start()
        click(page(0).view(R.id.playlistImageView))
        click(page(0).view(R.id.videoPlayer))
        // The live dialog is added with the binding's class name as its fragment tag.
        val live = activity.supportFragmentManager.findFragmentByTag(DialogExoPlayerBinding::class.java.name)!!
        click(live.view(R.id.closeButton))
        click(page(0).view(R.id.playImageView))
        click(page(1).view(R.id.playImageView))
        click(page(2).view(R.id.playImageView))
        click(page(3).view<RecyclerView>(R.id.newsItemsView).getChildAt(0))

        assertEquals(
            listOf("opening_playlist {}", "opening_video_player {}", "start_streaming {station=Москва}", "podcast_start {podcast=}",
                "chart_start {chart=Лето}", "opening_news {news=Новое Радио открывает летний сезон}"),
            ShadowLog.getLogsForTag("AppMetrica").map { it.msg }.drop(1)
        )
    }
}
