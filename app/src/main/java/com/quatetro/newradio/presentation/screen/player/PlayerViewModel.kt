/*
 * Exposes radio playback state to the player screen and forwards play, pause and station changes
 * to radioWrapper. Playback updates drive two derived values: the station list with selection
 * flags, and the remembered region station that stands in when the default entry is chosen. It
 * also reads the stored token, blanks it on logout and requests user info.
 */
package com.quatetro.newradio.presentation.screen.player

import android.view.ViewGroup
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import com.google.gson.Gson
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.data.local.DataStoreKeys
import com.quatetro.newradio.domen.model.Station
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.player.MediaState
import com.quatetro.newradio.player.radio.RadioPlaybackState
import com.quatetro.newradio.presentation.base.BaseViewModel
import com.quatetro.newradio.utils.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerViewModel(
    private val dataStore: DataStore,
    private val mainRepository: MainRepository,
) : BaseViewModel() {

    val mediaState: LiveData<MediaState> = radioWrapper.media
    val playbackState: LiveData<RadioPlaybackState> = radioWrapper.playerPlayback
    val token = mainRepository.token
    val username = mainRepository.username
    private val defaultRegionStation: Station? = radioWrapper.regionStations.find { it.isDefault }
    /**
     * Starts at the default region station. A region station in playback replaces it, and a
     * non-region default station resets it. A null station or any other station leaves it
     * unchanged.
     */
    val selectedRegionStation = MediatorLiveData<Station?>(defaultRegionStation).apply {
        addSource(radioWrapper.playerPlayback) { playerPlayback ->
            playerPlayback.station?.isRegion?.let { if (it) value = playerPlayback.station }
            playerPlayback.station?.isRegion?.not()?.let { if (it && playerPlayback.station?.isDefault == true) value = defaultRegionStation }
        }
    }
    val stations = radioWrapper.playerPlayback.map { playerPlayback ->
        radioWrapper.stations.map { station ->
            station.copy(
                isSelected = when {
                    // A non-region station matches by name. While any region station plays, the
                    // default entry is shown as selected instead.
                    playerPlayback.station?.isRegion == false && playerPlayback.station.name == station.name -> true
                    (playerPlayback.station?.isRegion == true) && station.isDefault -> true
                    else -> false
                }
            )
        }
    }
    val regionStations = radioWrapper.regionStations
    val showAdUi = radioWrapper.showAdUi

    fun play() {
        // A null state counts as not playing, so playback starts.
        if (playbackState.value?.isPlaying.orFalse()) {
            radioWrapper.pause()
        } else {
            analytics.action(
                "start_streaming",
                "station" to (playbackState.value?.station?.title.orEmpty()),
            )
            radioWrapper.playStation()
        }
    }

    fun setStation(station: Station) {
        if (playbackState.value?.station == station) return

        // Choosing the non-region default entry plays the remembered region station. If none is
        // remembered, nothing happens.
        val nextStation = if (station.isRegion || !station.isDefault) station else selectedRegionStation.value
        nextStation?.let { radioWrapper.setStation(it) }
    }

    fun setAdUiData(playerView: PlayerView, adViewGroup: ViewGroup) {
        radioWrapper.setAdUiData(playerView, adViewGroup)
    }

    /**
     * Reads the token on IO and parses it as a JSON string. A parse failure is printed and yields
     * null.
     */
    suspend fun getToken(): String? = withContext(Dispatchers.IO) {
        val json = dataStore.getResult(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN))
        kotlin.runCatching {
            Gson().fromJson(json, String::class.java)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    fun logout() {
        viewModelScope.launch {
            // Inside one coroutine, the token is blanked first, then the repository logs out, then
            // the charts reset.
            dataStore.saveObject(
                stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN),
                "",
            )
            mainRepository.logout()
            chartsWrapper.resetCharts()
        }
    }

    fun getUserInfo() {
        launch {
            // Falls back to an empty URL when the config or its routes are not loaded.
            val url = mainRepository.config.value?.routes?.userInfo.orEmpty()
            val info = mainRepository.getInfo(url)
        }
    }
}
