package com.quatetro.newradio.presentation.screen.charts

import androidx.datastore.preferences.core.PreferencesKeys
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quatetro.newradio.data.dto.LikeActionRequest
import com.quatetro.newradio.data.local.DataStore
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
    val playbackState = getChartsWrapper().chartsPlayback
    val currentChart = playbackState.map { it.item }
    /**
     * Selection is recomputed whenever the list or the current chart changes. Only the item whose
     * id matches the current chart is marked; when there is no current chart, nothing is.
     */
    val topCharts = getChartsWrapper().topCharts.combineWith(currentChart) { a, b ->
        a?.map { it.copy(isSelected = it.id == b?.id) }
    }
    val newCharts = getChartsWrapper().newCharts.combineWith(currentChart) { a, b ->
        a?.map { it.copy(isSelected = it.id == b?.id) }
    }
    val currentChartName = getChartsWrapper().currentChartName

    fun startChart(item: ChartItem) {
        getAnalytics().action("chart_start", "chart" to item.name)
        getChartsWrapper().startChart(item)
    }

    fun play() {
        // A missing playback state counts as not playing, so this call starts playback.
        if (playbackState.value?.isPlaying.orFalse()) {
            getChartsWrapper().pause()
        } else {
            getChartsWrapper().play()
            // Analytics is logged only on start, not on pause. An empty name is sent when there is
            // no current chart.
            getAnalytics().action("chart_start","chart" to (currentChart.value?.name.orEmpty()))
        }
    }

    fun selectNewChart() {
        getChartsWrapper().setChartsNew()
    }

    fun selectTopChart() {
        getChartsWrapper().setChartsTop()
    }

    suspend fun likeItem(item: ChartItem) {
        // Without a configured like route, this returns before the local like state is touched.
        val likeUrl = mainRepository.config.value?.routes?.like ?: return
        if (item.liked) {
            getChartsWrapper().disLikeChart(item)
        } else {
            getChartsWrapper().likeChart(item)
        }
        val gson = Gson()
        val json = gson.toJson(if (item.liked) LikeActionRequest("like") else LikeActionRequest("like"))
        val jsonString = json.toRequestBody(null)
        // The "[song_id]" placeholder in the route is replaced with the item id.
        mainRepository.like(likeUrl.replace("[song_id]", item.id), jsonString)
    }

    fun nextChart() {
        getChartsWrapper().nextChart()
    }

    fun previousChart() {
        getChartsWrapper().previousChart()
    }

    // Reads the stored token and decodes it from its JSON form; failures yield null.
    suspend fun getToken(): String? {
        return withContext(Dispatchers.IO) {
            val json = dataStore.getResult(PreferencesKeys.stringKey("DATA_STORE_TOKEN"))
            runCatching { Gson().fromJson(json, String::class.java) }
                .onFailure { it.printStackTrace() }
                .getOrNull()
        }
    }

    fun logout() {
        viewModelScope.launch {
            // The stored token is cleared before the repository logout runs and the charts are
            // reset.
            dataStore.saveObject(PreferencesKeys.stringKey("DATA_STORE_TOKEN"), "")
            mainRepository.logout()
            getChartsWrapper().resetCharts()
        }
    }
}
