/*
 * Contract for podcast playback. Callers pick podcasts and episodes and send transport commands,
 * then read back media info, playback state and player commands as LiveData.
 */
package com.quatetro.newradio.player.podcast

import androidx.lifecycle.LiveData
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.model.EpisodeItem
import com.quatetro.newradio.domen.model.PodcastItem
import com.quatetro.newradio.player.MediaState

/**
 * podcasts come from the config; episodes are those of the selected podcast.
 */
interface PodcastWrapper {
    val media: LiveData<MediaState>
    val podcastPlayback: LiveData<PodcastPlaybackState>
    /**
     * Commands for the player to carry out, such as start, pause or seek.
     */
    val playerEvent: LiveData<PodcastPlayerEvent>
    val podcasts: LiveData<List<PodcastItem>>
    val episodes: LiveData<List<EpisodeItem>>

    fun setConfig(config: Config)
    fun selectPodcast(podcast: PodcastItem)
    fun startEpisode(episode: EpisodeItem)
    fun play()
    fun pause()
    fun fastForward30()
    fun fastBack30()
    fun fastByPercentage(percent: Double)
    fun updatePosition(position: Long, duration: Long)
}
