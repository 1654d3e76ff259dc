/*
 * Immutable model of one podcast with its image, counters, description text and episodes;
 * isSelected defaults to false when omitted.
 */
package com.quatetro.newradio.domen.model

data class PodcastItem(
    val id: String,
    val name: String,
    val slug: String,
    val url: String,
    val isSelected: Boolean = false,
    val mainImage: MainImage,
    val likes: Int,
    val visites: Int,
    val digest: String,
    val text: String,
    val episodes: List<EpisodeItem>,
    val externalLink: String,
    val vkLink: String
)
