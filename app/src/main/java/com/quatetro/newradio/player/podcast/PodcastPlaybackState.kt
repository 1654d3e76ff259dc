/*
 * Whether a podcast is playing, and which episode; episode stays null until one starts.
 */
package com.quatetro.newradio.player.podcast

import com.quatetro.newradio.domen.model.EpisodeItem

data class PodcastPlaybackState(
    val isPlaying: Boolean = false,
    val episode: EpisodeItem? = null,
)
