/*
 * Holds the news list for the news screen, fetched once from the repository when the view model is
 * created. It also reads the stored token from the DataStore and clears it on logout.
 */
package com.quatetro.newradio.presentation.screen.news

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.quatetro.newradio.data.dto.NewsItem
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.data.local.DataStoreKeys
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.presentation.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsViewModel(
    private val dataStore: DataStore,
    private val mainRepository: MainRepository
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers get a non-null list before the fetch finishes.
     */
    private val _news = MutableLiveData<List<NewsItem>>(listOf())

    val token = mainRepository.token
    val username = mainRepository.username

    val news: MutableLiveData<List<NewsItem>>
        get() = _news

    init {
        launch(this) {
            // If no config has loaded, the URL falls back to an empty string, and a null data
            // result becomes an empty list.
            _news.postValue(
                mainRepository.getNews(mainRepository.config.value?.newsRssUrl ?: "").data ?: listOf()
            )
        }
    }



    /**
     * The token is stored as JSON and decoded with Gson; a parse failure is printed and returns
     * null.
     */
    suspend fun getToken(): String? = withContext(Dispatchers.IO) {
        val token = dataStore.getResult(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN))
        runCatching {
            Gson().fromJson(token, String::class.java)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    fun logout() {
        launch(viewModelScope) {
            // The stored token is overwritten before the repository logout runs.
            dataStore.saveObject(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN), "")
            mainRepository.logout()
            chartsWrapper.resetCharts()
        }
    }

}
