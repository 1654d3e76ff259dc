/*
 * Checks the news page at pager position 3. The feed is laid out on a six-column grid, and a
 * tapped item opens NewsDetailDialog with its title, date, image and HTML body. The open dialog
 * must survive activity recreation, and an item whose date has another form must show an empty
 * date. The default time zone is saved when the instance is made and restored after each test.
 */
package com.quatetro.newradio.presentation.screen.news

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.quatetro.newradio.AppTest
import com.quatetro.newradio.R
import com.quatetro.newradio.presentation.dialog.news_detail.NewsDetailDialog
import com.quatetro.newradio.presentation.root.RootActivity
import java.util.TimeZone
import newradio.stub.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NewsTest : AppTest() {
    /**
     * Read before any test changes the default, so restoreZone puts back the zone the JVM had.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun newsPageShowsTheFeedAsSpannedTilesAndATapOpensTheItem() {
        // The shown date is formatted in the default zone, so it is pinned to make the expected
        // time fixed.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        start()
        val grid = page(3).view<RecyclerView>(R.id.newsItemsView)
        // One grid column is a sixth of the grid's width.
        val cell = grid.width / 6
        assertEquals(5, grid.adapter!!.itemCount)
        // Integer division of each tile's decorated width by the column gives its span: 4 for the
        // first tile, then 2 and 2.
        assertEquals(listOf(4, 2, 2), (0..2).map { grid.layoutManager!!.getDecoratedMeasuredWidth(grid.getChildAt(it)) / cell })
        assertTrue(grid.getChildAt(0).findViewById<ImageView>(R.id.newsImageView).drawable is BitmapDrawable)

        click(grid.getChildAt(1))
        with(dialog<NewsDetailDialog>()!!.binding) {
            assertEquals("Хит-парад недели", titleView.text.toString())
            assertEquals("01 июля 2024 18:30", pubDateView.text.toString())
            assertTrue(imageView.drawable is BitmapDrawable)
            // The body goes in through loadDataWithBaseURL, and its HTML ends with the item's text
            // paragraph.
            assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.endsWith("<p>Десять песен, которые вы слушали чаще всего.</p>"))
        }
    }

    @Test
    fun anOpenItemIsShownAgainWhenTheActivityIsRecreated() {
        start()
        click(page(3).view<RecyclerView>(R.id.newsItemsView).getChildAt(1))
        // recreate replaces the activity, so the old reference no longer points at the shown one.
        activity.recreate()
        StartApp.run(1)
        // Exactly one activity must be resumed after recreation, or single() throws.
        activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as RootActivity
        assertEquals("Хит-парад недели", dialog<NewsDetailDialog>()!!.binding.titleView.text.toString())
    }

    @Test
    fun anItemWithADateOfAnotherFormOpensWithoutTheDate() {
        start()
        click(page(3).view<RecyclerView>(R.id.newsItemsView).getChildAt(2))
        with(dialog<NewsDetailDialog>()!!.binding) {
            assertEquals("В гостях у утреннего шоу", titleView.text.toString())
            // An unparsed date leaves the date view empty while the rest of the dialog still
            // opens.
            assertEquals("", pubDateView.text.toString())
        }
    }
}
