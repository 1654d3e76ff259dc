/*
 * Sets up process-wide services when the application starts: OneSignal push notifications,
 * Firebase messaging, AppMetrica analytics and a Koin dependency graph built from four modules.
 * The setup runs in onCreate in a fixed order, and the four player wrappers are created as
 * properties that are shared through the App instance.
 */
package com.quatetro.newradio

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.quatetro.newradio.locator.dataModule
import com.quatetro.newradio.locator.networkModule
import com.quatetro.newradio.locator.repositoryModule
import com.quatetro.newradio.locator.viewModelModule
import com.quatetro.newradio.player.charts.ChartsWrapper
import com.quatetro.newradio.player.charts.ChartsWrapperImpl
import com.quatetro.newradio.player.live.LiveWrapper
import com.quatetro.newradio.player.live.LiveWrapperImpl
import com.quatetro.newradio.player.podcast.PodcastWrapper
import com.quatetro.newradio.player.podcast.PodcastWrapperImpl
import com.quatetro.newradio.player.radio.RadioWrapper
import com.quatetro.newradio.player.radio.RadioWrapperImpl
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)

        // The permission request runs in a new IO coroutine so onCreate does not wait for it, and
        // the scope is not stored anywhere.
        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(true)
        }


        FirebaseApp.initializeApp(this)
        // Only the failure path of the token fetch is handled, by printing the exception; the
        // token itself is not read here.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    task.exception?.printStackTrace()
                }
            }.addOnFailureListener { e -> e.printStackTrace() }

        val config =
            YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // Koin starts after the SDKs above, with its own logging turned off, and uses the App
        // itself as the Android context.
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@App)
            modules(
                listOf(
                    networkModule,
                    repositoryModule,
                    viewModelModule,
                    dataModule
                )
            )
        }
    }

    /**
     * Property initialisers run while the App is constructed, before onCreate, so these wrappers
     * receive the App before any of the setup above has happened.
     */
    val radioWrapper: RadioWrapper = RadioWrapperImpl(this)
    val chartsWrapper: ChartsWrapper = ChartsWrapperImpl(this)
    val podcastWrapper: PodcastWrapper = PodcastWrapperImpl(this)
    val liveWrapper: LiveWrapper = LiveWrapperImpl(this)
}
