/*
 * Loads pager screens from the repository once and exposes them as LiveData ordered by position.
 */
package com.quatetro.newradio.presentation.screen.pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.quatetro.newradio.domen.model.Screen
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.presentation.base.BaseViewModel

class PagerViewModel(mainRepository: MainRepository) : BaseViewModel() {

    val screens: LiveData<List<Screen>> = liveData {
        // Missing data yields an empty list, never null.
        emit(mainRepository.getScreens().data?.sortedBy { it.position }.orEmpty())
    }
}
