package com.quatetro.newradio.data.dto

/**
 * Dto response of item of playlist
 */
data class PlaylistItemDto(
    val id: Long? = null,
    val artist: String? = null,
    val song: String? = null,
    val start: Long? = null,
    val duration: Long? = null,
    val image: String? = null,
    val file: String? = null,
    val next: Boolean? = null
)
