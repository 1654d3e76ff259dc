/*
 * Base view model that reaches the app-wide player wrappers through the App instance from Koin.
 * Its coroutines run in viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.quatetro.newradio.presentation.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatetro.newradio.App
import com.quatetro.newradio.utils.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch as launchCoroutine

/**
 * The wrappers are the App's; coroutines run in viewModelScope.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent {

    /**
     * Looked up on each access; the cast fails if the Application registered in Koin is not an
     * App.
     */
    private val app: App get() = get<Application>() as App

    val chartsWrapper get() = app.chartsWrapper
    val radioWrapper get() = app.radioWrapper
    val podcastWrapper get() = app.podcastWrapper
    val liveWrapper get() = app.liveWrapper
    val analytics: Analytics by inject()

    override val coroutineContext: CoroutineContext get() = viewModelScope.coroutineContext

    /**
     * Launches in the given scope, so work can be tied to a scope other than viewModelScope.
     */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchCoroutine(block = block)

    /**
     * The JvmName avoids a JVM signature clash with the launch above, since both would compile to
     * launch(CoroutineScope, Function2).
     */
    @JvmName("launchInReceiver")
    fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = launch(this, block)
}
