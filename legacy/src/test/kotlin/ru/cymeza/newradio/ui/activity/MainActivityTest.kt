/*
 * Boots MainActivity against a local StationServer, waits for the city the server reports, and
 * checks the toolbar city title and the fragment class each bottom tab shows. It then runs the
 * activity through pause, stop and destroy and expects no content observers left on
 * Settings.System.
 */
package ru.cymeza.newradio.ui.activity

import android.provider.Settings
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import newradio.stub.StartApp
import newradio.stub.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cymeza.newradio.R
import ru.cymeza.newradio.freshEventBus
import ru.cymeza.newradio.ui.fragment.charts.ChartsFragment
import ru.cymeza.newradio.ui.fragment.ether.EtherFragment
import ru.cymeza.newradio.ui.fragment.feed.FeedFragment
import ru.cymeza.newradio.ui.fragment.more.MoreFragment
import ru.cymeza.newradio.ui.fragment.shows.ShowsTabFragment
import ru.cymeza.newradio.util.PrefManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs before the server starts, as Kotlin initializes in declaration order.
     */
    init { freshEventBus() }

    private val server = StationServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun startShowsTheGeoIpCityAndEachTabItsFragment() {
        StartApp.bindMediaBrowserServices()
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        // At most 120 steps of StartApp.run(1); once the city is stored, the remaining rounds do
        // nothing.
        repeat(120) { if (PrefManager.getCity(PrefManager.ARG_DEFAULT_CITY) == null) StartApp.run(1) }

        assertEquals("Санкт-Петербург", PrefManager.getCity(PrefManager.ARG_DEFAULT_CITY)?.name)
        assertEquals("Санкт-Петербург", activity.findViewById<TextView>(R.id.cityTitle).text.toString())
        val tabs = mapOf(R.id.news to FeedFragment::class, R.id.chart to ChartsFragment::class,
            R.id.show to ShowsTabFragment::class, R.id.more to MoreFragment::class, R.id.efir to EtherFragment::class)
        tabs.forEach { (tab, fragment) ->
            activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = tab
            StartApp.run(1)
            // Each tab is checked after one StartApp.run(1), by the exact class in the container.
            assertEquals(fragment, activity.supportFragmentManager.findFragmentById(R.id.container)!!::class)
        }
        app.pause().stop().destroy()
        // Zero observers on the system settings URI after destroy means the activity removes any
        // it registered.
        assertEquals(0, shadowOf(activity.contentResolver).getContentObservers(Settings.System.CONTENT_URI).size)
    }
}
