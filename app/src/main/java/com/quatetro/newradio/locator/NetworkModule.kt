/*
 * Wires networking into Koin: the token provider reads from DataStore, the MainApi client is built
 * around that provider, and EventSource is registered on its own.
 */
package com.quatetro.newradio.locator

import com.quatetro.newradio.BuildConfig
import com.quatetro.newradio.data.local.AsyncTokenProvider
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.data.remote.EventSource
import com.quatetro.newradio.data.remote.HttpClient
import com.quatetro.newradio.data.remote.MainApi
import org.koin.core.qualifier.named
import org.koin.dsl.module

val networkModule = module {

    single<AsyncTokenProvider> {
        AsyncTokenProvider(dataStore = get<DataStore>())
    }

    // Qualified as "main", so injection sites must ask for it with named("main"); the base url
    // comes from the build configuration.
    single<MainApi>(qualifier = named("main")) {
        HttpClient(
            asyncTokenProvider = get<AsyncTokenProvider>()
        )
            .createService(MainApi::class.java, baseUrl = BuildConfig.BASE_URL)
    }


    single<EventSource> {
        EventSource()
    }
}
