package com.quatetro.newradio.presentation.root

import com.quatetro.newradio.data.remote.EventSource
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.presentation.base.BaseViewModel

class RootViewModel(private val eventSource: EventSource) : BaseViewModel() {

    val event = eventSource.event

    /**
     * Opens the server event stream of the loaded config.
     */
    fun setConfig(config: Config) = eventSource.setConfig(config)
}
