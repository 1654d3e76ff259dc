/*
 * Checks that the MainRepository obtained from Koin fetches the config from StationServer and maps
 * it into a Config, then also exposes that Config through its config LiveData. The test runs under
 * Robolectric, which creates the application. tearDown stops Koin and the server, so the next test
 * can start both again.
 */
package com.quatetro.newradio.data

import android.os.Looper
import com.quatetro.newradio.domen.repository.MainRepository
import kotlinx.coroutines.runBlocking
import newradio.stub.StationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainRepositoryTest {
    private val server = StationServer().start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun getConfigFetchesAndMapsTheServersConfig() = runBlocking {
        // App.onCreate has started Koin with networkModule, repositoryModule and dataModule
        val repository = GlobalContext.get().get<MainRepository>()

        // The !! turns a missing result into a test failure before any field is checked.
        val config = repository.getConfig().data!!

        // An earlier test's playlist poll (its app still on screen) may reach this server first.
        assertEquals("/api/settings/config", generateSequence { server.takeRequest() }.first { !it.path!!.startsWith("/api/playlist/") }.path)
        assertEquals(listOf("NewRadio", "Regions", "Hits"), config.stations.map { it.name })
        assertTrue(config.stations.first { it.name == "Regions" }.isDefault)
        assertEquals(listOf("Москва", "Санкт-Петербург"), config.regionStations.map { it.title })
        assertTrue(config.regionStations.all { it.isRegion })
        // Urls are compared with server.base prepended, which ties the expected values to the
        // address this test's server runs on.
        assertEquals("${server.base}/radio/msk/index.m3u8", config.regionStations[0].streams.single().url)
        assertEquals("${server.base}/ads/vast.xml", config.stations[0].streams.single().ads)
        assertEquals("${server.base}/api/songs/[song_id]/like", config.routes.like)
        assertEquals("${server.base}/api/users/forgot_password", config.routes.forgotPassword)
        assertEquals(listOf("Утреннее шоу", "Хит-интервью"), config.podcasts.map { it.name })
        assertEquals(3, config.adsFrequency.times)
        // Idling the main looper runs the queued main-thread work, so the LiveData value is read
        // only after it has settled.
        shadowOf(Looper.getMainLooper()).idle()
        // The published value must equal the Config returned directly by getConfig.
        assertEquals(config, repository.config.value)
    }
}
