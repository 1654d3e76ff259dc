/*
 * Maps the repository's news list to the item whose guid equals the constructor argument, or to
 * null when none matches.
 */
package com.quatetro.newradio.presentation.dialog.news_detail

import androidx.lifecycle.map

import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.presentation.base.BaseViewModel

class NewsDetailViewModel(guid: String,mainRepository: MainRepository): BaseViewModel() {

    val news = mainRepository.news.map{ list ->
        list.firstOrNull { item -> item.guid == guid }
    }
}
