package com.quatetro.newradio.domen.model

/**
 * next marks a song still to come; isPlaying the one played from the playlist.
 */
data class PlaylistItem(
    val id: Long,
    val artist: String,
    val song: String,
    val start: Long,
    val duration: Long,
    val image: String,
    val file: String,
    val next: Boolean,
    val isFavorite: Boolean,
    val isPlaying: Boolean = false
)
