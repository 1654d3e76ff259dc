package com.quatetro.newradio.player.podcast

/**
 * Start and ContinuePlay carry the episode's audio URL; FastByPercentage a fraction from 0 to 1.
 */
sealed class PodcastPlayerEvent {
    class Start(val url: String) : PodcastPlayerEvent()
    object Pause : PodcastPlayerEvent()
    class ContinuePlay(val url: String) : PodcastPlayerEvent()
    object FastForward30 : PodcastPlayerEvent()
    object FastBack30 : PodcastPlayerEvent()
    class FastByPercentage(val percent: Double) : PodcastPlayerEvent()
}
