/*
 * Exposes podcast playback and catalogue data for a screen as LiveData and forwards user actions
 * to the podcast wrapper. Playback state, progress and the episode list are derived from the
 * wrapper's streams. The episode list is re-marked whenever the playing episode changes. Token
 * reading and logout go through the data store and the main repository, and the logout steps run
 * in order inside one coroutine.
 */
package com.quatetro.newradio.presentation.screen.podcast

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.data.local.DataStoreKeys
import com.quatetro.newradio.domen.model.EpisodeItem
import com.quatetro.newradio.domen.model.PodcastItem
import com.quatetro.newradio.domen.repository.MainRepository
import com.quatetro.newradio.presentation.base.BaseViewModel
import com.quatetro.newradio.utils.combineWith
import com.quatetro.newradio.utils.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PodcastViewModel(private val dataStore: DataStore,
                       private val mainRepository: MainRepository
) : BaseViewModel() {

    val token = mainRepository.token
    val username = mainRepository.username

    val playbackState = podcastWrapper.podcastPlayback
    val progress = podcastWrapper.media.map {
        // Converts fractional progress to a whole percent, so 0.25 gives 25. It yields null while
        // duration is unknown or progress is exactly zero, and distinctUntilChanged drops repeated
        // values.
        if (it.duration != null && it.progress != 0.0) (1 * it.progress*100).toInt() else null
    }.distinctUntilChanged()
    val podcasts = podcastWrapper.podcasts
    val currentEpisode = podcastWrapper.podcastPlayback.map { it.episode }
    val episodes = podcastWrapper.episodes.combineWith(
            currentEpisode
    ) { episodes, currentEpisode ->
        episodes?.map {
            // Marks only the episode whose id matches the playing one; with no current episode,
            // none is selected.
            it.copy(isSelected = it.id == currentEpisode?.id)
        }
    }

    fun selectPodcast(podcast: PodcastItem) {
        // Reselecting the podcast already marked as selected returns early, so the wrapper is not
        // called again.
        if (podcast.id == podcasts.value?.firstOrNull { it.isSelected}?.id) return

        podcastWrapper.selectPodcast(podcast)
    }

    fun startEpisode(item: EpisodeItem) {
        analytics.action("podcast_start", "podcast" to item.name)
        podcastWrapper.startEpisode(item)
    }

    fun play() {
        // Toggles playback: pauses when playing, otherwise resumes and logs a start event.
        if (playbackState.value?.isPlaying.orFalse()) {
            podcastWrapper.pause()
        } else {
            podcastWrapper.play()
            analytics.action("podcast_start", "podcast" to (currentEpisode.value?.name?: ""))
        }
    }

    fun fastForward30() {
        podcastWrapper.fastForward30()
    }

    fun fastBack30() {
        podcastWrapper.fastBack30()
    }

    fun fastByPercentage(percent: Double) {
        podcastWrapper.fastByPercentage(percent)
    }

    suspend fun getToken(): String? = withContext(Dispatchers.IO) {
        val tokenJson = dataStore.getResult(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN))
         // Parses the stored JSON as a string; a parse failure is printed and yields null.
         runCatching { Gson().fromJson(tokenJson, String::class.java) }
                .onFailure { it.printStackTrace() }
                .getOrNull()
    }

    fun logout(){
        viewModelScope.launch {
            dataStore.saveObject(stringPreferencesKey(DataStoreKeys.DATA_STORE_TOKEN), "")
            mainRepository.logout()
            chartsWrapper.resetCharts()
        }
    }
}
