package com.quatetro.newradio.presentation.screen.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.presentation.base.BaseViewModel

class SplashViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    /**
     * Loads the config once and hands it to the wrappers; null when it could not be loaded.
     */
    val config: LiveData<Config?> = liveData {
        val config = mainRepository.getConfig().data
        config?.let {
            radioWrapper.setConfig(it)
            podcastWrapper.setConfig(it)
            chartsWrapper.setConfig(it)
            liveWrapper.setConfig(it)
        }
        emit(config)
    }
}
