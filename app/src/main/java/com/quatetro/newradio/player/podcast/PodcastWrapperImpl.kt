/*
 * Keeps podcast playback state as LiveData and turns screen actions into one-shot player events.
 * setConfig or selectPodcast marks one podcast as selected and loads its episodes from the
 * repository on IO. startEpisode, play and pause update the media and playback state and post
 * Start, ContinuePlay or Pause for the player to act on; updatePosition feeds progress back. Every
 * update uses postValue, so a value read right after a call may still be the old one.
 */
package com.quatetro.newradio.player.podcast

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.model.EpisodeItem
import com.quatetro.newradio.domen.model.PodcastItem
import com.quatetro.newradio.player.BaseWrapper
import com.quatetro.newradio.player.MediaState
import com.quatetro.newradio.presentation.base.SingleLiveEvent
import kotlinx.coroutines.launch

class PodcastWrapperImpl(application: Application) : BaseWrapper(application), PodcastWrapper {

    private val _media = MutableLiveData(MediaState())
    override val media: LiveData<MediaState> = _media
    private val _podcastPlayback = MutableLiveData(PodcastPlaybackState())
    override val podcastPlayback: LiveData<PodcastPlaybackState> = _podcastPlayback
    /**
     * Each command reaches the observing player once and is not replayed when it subscribes again.
     */
    private val _playerEvent = SingleLiveEvent<PodcastPlayerEvent>()
    override val playerEvent: LiveData<PodcastPlayerEvent> = _playerEvent
    private val _podcasts = MutableLiveData<List<PodcastItem>>(emptyList())
    override val podcasts: LiveData<List<PodcastItem>> = _podcasts
    private val _episodes = MutableLiveData<List<EpisodeItem>>(emptyList())
    override val episodes: LiveData<List<EpisodeItem>> = _episodes

    /**
     * The first podcast is selected.
     */
    override fun setConfig(config: Config) {
        // Uses the config's list, since podcasts.value is still empty or stale at this point; an
        // empty podcast list leaves everything unchanged.
        config.podcasts.firstOrNull()?.let { selectPodcast(it, config.podcasts) }
    }

    /**
     * Reuses the published list; because updates are posted, a call made right after setConfig may
     * still see the old list.
     */
    override fun selectPodcast(podcast: PodcastItem) = selectPodcast(podcast, podcasts.value.orEmpty())

    private fun selectPodcast(podcast: PodcastItem, podcasts: List<PodcastItem>) {
        // Marks every podcast whose id matches the chosen one as selected and clears the flag on
        // all others.
        _podcasts.postValue(podcasts.map { it.copy(isSelected = it.id == podcast.id) })
        launch {
            // When the repository returns no episodes, the ones carried by the config podcast are
            // shown instead.
            _episodes.postValue(mainRepository.getPodcastEpisodes(podcast.url).data?.episodes ?: podcast.episodes)
        }
    }

    override fun startEpisode(episode: EpisodeItem) {
        // If no podcast is marked as selected, the title and artist are left empty.
        val podcast = podcasts.value?.find { it.isSelected }
        _media.postValue(
            MediaState(
                streamUrl = episode.audio,
                stationTitle = podcast?.name.orEmpty(),
                artist = podcast?.name.orEmpty(),
                song = episode.name
            )
        )
        _podcastPlayback.postValue(PodcastPlaybackState(isPlaying = true, episode = episode))
        _playerEvent.postValue(PodcastPlayerEvent.Start(episode.audio))
    }

    /**
     * Resumes the current episode at its last position, or starts the first one.
     */
    override fun play() {
        val episode = podcastPlayback.value?.episode
        if (episode == null) {
            // With no episode started yet, play starts the first one; an empty list makes play do
            // nothing.
            episodes.value?.firstOrNull()?.let { startEpisode(it) }
            return
        }
        // Keeps the current episode and only flips isPlaying; ContinuePlay carries the same URL.
        _podcastPlayback.postValue(podcastPlayback.value?.copy(isPlaying = true))
        _playerEvent.postValue(PodcastPlayerEvent.ContinuePlay(episode.audio))
    }

    override fun pause() {
        // Only isPlaying changes, so the current episode stays set for the next play.
        _podcastPlayback.postValue(podcastPlayback.value?.copy(isPlaying = false))
        _playerEvent.postValue(PodcastPlayerEvent.Pause)
    }

    override fun fastForward30() {
        _playerEvent.postValue(PodcastPlayerEvent.FastForward30)
    }

    override fun fastBack30() {
        _playerEvent.postValue(PodcastPlayerEvent.FastBack30)
    }

    override fun fastByPercentage(percent: Double) {
        _playerEvent.postValue(PodcastPlayerEvent.FastByPercentage(percent))
    }

    /**
     * Called off the main thread, once a second while playing. The duration is unknown (negative)
     * until the player has read it.
     */
    override fun updatePosition(position: Long, duration: Long) {
        // For example, position 15000 and duration 60000 give progress 0.25; duration -1 stores a
        // null duration and progress 0.
        _media.postValue(
            media.value?.copy(
                position = position,
                duration = duration.takeIf { it > 0 },
                progress = if (duration > 0) position.toDouble() / duration else 0.0
            )
        )
    }
}
