/*
 * Registers one shared MainRepository in Koin, built as MainRepositoryImpl from the main-qualified
 * MainApi, the EventSource and the DataStore, which are resolved from other modules.
 */
package com.quatetro.newradio.locator

import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.data.remote.EventSource
import com.quatetro.newradio.data.remote.MainApi
import com.quatetro.newradio.data.repository_impl.MainRepositoryImpl
import com.quatetro.newradio.domen.repository.MainRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The single is built lazily on first request, so every module supplying its three dependencies
 * must be loaded by then.
 */
val repositoryModule = module {

    single<MainRepository> {
        // The MainApi qualifier must match networkModule's named("main") binding, or creating the
        // repository fails.
        MainRepositoryImpl(

            mainApi = get<MainApi>(qualifier = named("main")),

            eventSource = get<EventSource>(),

            dataStore = get<DataStore>()
        )
    }
}
