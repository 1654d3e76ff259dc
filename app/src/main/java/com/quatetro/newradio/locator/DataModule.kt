/*
 * Registers Koin singletons: a DataStore built from the Context in the graph, and an Analytics
 * implementation.
 */
package com.quatetro.newradio.locator

import android.content.Context
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.utils.analytics.Analytics
import com.quatetro.newradio.utils.analytics.AnalyticsImpl
import org.koin.dsl.module

val dataModule = module {

    single<DataStore> {
        DataStore(context = get<Context>())
    }


    single<Analytics> {AnalyticsImpl() }

}
