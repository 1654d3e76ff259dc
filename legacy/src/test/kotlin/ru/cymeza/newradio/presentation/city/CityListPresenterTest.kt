package ru.cymeza.newradio.presentation.city

import android.os.Looper
import newradio.stub.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cymeza.newradio.NewRadioApp
import ru.cymeza.newradio.data.network.NewRadioApi

@RunWith(RobolectricTestRunner::class)
class CityListPresenterTest {
    private val server = StationServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theComponentsCityChainFetchesCitiesSortedByName() {
        val shown = mutableListOf<List<NewRadioApi.City>>()
        val presenter = NewRadioApp.component.provideCityListPresenter()
        presenter.attachView(object : CityListView {
            override fun showCityList(cities: List<NewRadioApi.City>, reload: Boolean) {
                shown += cities
            }
        })

        presenter.getCityList()
        repeat(1200) { if (shown.isEmpty()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals("/api/cities", server.takeRequest().path)
        assertEquals(listOf("Екатеринбург", "Москва", "Санкт-Петербург"), shown.single().map { it.name })
        assertEquals("${server.base}/stream/msk.mp3", shown.single()[1].streams.audio.single())
    }
}
