/*
 * Exposes chart playback and the top and new chart lists to the charts screen, and routes play,
 * pause, list switching and next or previous moves to chartsWrapper. Each list's selection flag is
 * derived from the currently playing item, so the rows highlight playback without the source lists
 * changing. Liking toggles local state first, then sends a request to a route taken from the
 * repository config. The class also reads the stored token and clears it on logout.
 */
package com.quatetro.newradio.presentation.screen.charts

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quatetro.newradio.data.dto.LikeActionRequest
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.data.local.DataStoreKeys
import com.quatetro.newradio.domen.model.ChartItem
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.presentation.base.BaseViewModel
import com.quatetro.newradio.utils.combineWith
import com.quatetro.newradio.utils.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class ChartsViewModel(
    private val dataStore: DataStore,
    private val mainRepository: MainRepository
) : BaseViewModel() {
    val token = mainRepository.token
    val username = mainRepository.username
    val playbackState = chartsWrapper.chartsPlayback
    val currentChart = playbackState.map { it.item }
    /**
     * Recomputed from both sources, this copies every item and marks only the one whose id equals
     * the current chart's id. When nothing is playing, b?.id is null.
     */
    val topCharts = chartsWrapper.topCharts.combineWith(currentChart) { a, b ->
        a?.map { it.copy(isSelected = it.id == b?.id) }
    }
    val newCharts = chartsWrapper.newCharts.combineWith(currentChart) { a, b ->
        a?.map { it.copy(isSelected = it.id == b?.id) }
    }
    val currentChartName = chartsWrapper.currentChartName

    fun startChart(item: ChartItem) {
        analytics.action("chart_start", "chart" to item.name)
        chartsWrapper.startChart(item)
    }

    fun play() {
        // An unknown playback state counts as not playing, so a tap then starts playback.
        // Analytics is logged only when starting, with an empty name if no chart is current.
        if (playbackState.value?.isPlaying.orFalse()) {
            chartsWrapper.pause()
        } else {
            chartsWrapper.play()
            analytics.action("chart_start","chart" to (currentChart.value?.name.orEmpty()))
        }
    }

    fun selectNewChart() {
        chartsWrapper.setChartsNew()
    }

    fun selectTopChart() {
        chartsWrapper.setChartsTop()
    }

    suspend fun likeItem(item: ChartItem) {
        // Returns before changing any state if the config or its like route is missing.
        val likeUrl = mainRepository.config.value?.routes?.like ?: return
        if (item.liked) {
            chartsWrapper.disLikeChart(item)
        } else {
            chartsWrapper.likeChart(item)
        }
        val gson = Gson()
        // This reads item.liked from the passed item: a liked item sends "cancel" and an unliked
        // one sends "like".
        val json = gson.toJson(if (item.liked) LikeActionRequest("cancel") else LikeActionRequest("like"))
        val requestBody = json.toRequestBody(null)
        // The "[song_id]" placeholder in the route is replaced with the item id.
        mainRepository.like(likeUrl.replace("[song_id]", item.id), requestBody)
    }

    fun nextChart() {
        chartsWrapper.nextChart()
    }

    fun previousChart() {
        chartsWrapper.previousChart()
    }

    // Reads the stored token and decodes it from its JSON form; failures yield null.
    suspend fun getToken(): String? {
        // The store read and the JSON decode run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val json = dataStore.getResult(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN))
            runCatching { Gson().fromJson(json, String::class.java) }
                .onFailure { it.printStackTrace() }
                .getOrNull()
        }
    }

    fun logout() {
        viewModelScope.launch {
            // The steps run in order inside one coroutine: the stored token is overwritten, then
            // the repository logs out, then the charts are reset. An exception in an earlier step
            // skips the later ones.
            dataStore.saveObject(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN), "")
            mainRepository.logout()
            chartsWrapper.resetCharts()
        }
    }
}
