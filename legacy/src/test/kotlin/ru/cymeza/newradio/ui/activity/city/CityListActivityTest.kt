/*
 * Tests the city picker end to end: the toolbar city in MainActivity starts CityListActivity for a
 * result. That activity lists the server's cities, filters them as text is typed and clears the
 * filter. Choosing a city stores it as the selected city and returns RESULT_OK, and handing that
 * result back to MainActivity updates the toolbar and the radio stream URL.
 */
package ru.cymeza.newradio.ui.activity.city

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import newradio.stub.StartApp
import newradio.stub.StartApp.Companion.texts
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
import ru.cymeza.newradio.radio.RadioPlayerService
import ru.cymeza.newradio.ui.activity.MainActivity
import ru.cymeza.newradio.util.PrefManager

@RunWith(RobolectricTestRunner::class)
class CityListActivityTest {
    init { freshEventBus() }

    private val server = StationServer().start()
    /**
     * Built here but set up in the test, so tearDown() can close it.
     */
    private val app = Robolectric.buildActivity(MainActivity::class.java)

    /** Closes the app, so its socket does not reconnect to a later test's socket server. */
    @After
    fun tearDown() {
        app.close()
        server.stop()
    }

    /**
     * Up to 60 StartApp.run(1) steps, taken only while the check fails; it never fails by itself,
     * so the assertions after each call report a timeout.
     */
    private fun until(done: () -> Boolean) = repeat(60) { if (!done()) StartApp.run(1) }

    @Test
    fun theToolbarCityOpensTheSearchableListAndTheChosenCitySwitchesTheRadio() {
        StartApp.bindMediaBrowserServices()
        val main = app.setup().get()
        until { PrefManager.getCity(PrefManager.ARG_DEFAULT_CITY) != null }
        main.findViewById<View>(R.id.llCity).performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val list = Robolectric.buildActivity(CityListActivity::class.java, request).setup().get()
        val cities = list.findViewById<RecyclerView>(R.id.rvCities)
        // Each row gives two texts, name then frequency, so three cities give six strings.
        val all = listOf("Екатеринбург", "101.6", "Москва", "105.7", "Санкт-Петербург", "102.4")
        until { texts(cities) == all }
        assertEquals(all, texts(cities))

        // Lowercase моск matches Москва, so the filter ignores case.
        list.findViewById<EditText>(R.id.etCityInput).setText("моск")
        until { texts(cities).size == 2 }
        assertEquals(listOf("Москва", "105.7"), texts(cities))
        list.findViewById<View>(R.id.ivClear).performClick()
        until { texts(cities) == all }
        assertEquals(View.GONE, list.findViewById<View>(R.id.ivClear).visibility)
        // Child 1 is the second row, Москва, since the filter was cleared.
        cities.getChildAt(1).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("Москва", PrefManager.getCity(PrefManager.ARG_CITY)?.name)
        // The two activities are separate controllers, so the result is handed back to
        // MainActivity by hand.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        StartApp.run(1)
        val toolbar = listOf(R.id.cityTitle, R.id.frequency).map { main.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Москва", "105.7"), toolbar)
        assertEquals("${server.base}/stream/msk.mp3", RadioPlayerService.stationUrl)
    }
}
