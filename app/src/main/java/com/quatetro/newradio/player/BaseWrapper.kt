package com.quatetro.newradio.player

import android.app.Application
import com.quatetro.newradio.domen.repository.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

/**
 * Wrappers are built with App, before Koin starts, so the repository is looked up on first use.
 */
abstract class BaseWrapper(private val application: Application) : CoroutineScope, KoinComponent {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    protected val mainRepository: MainRepository by inject()

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}
