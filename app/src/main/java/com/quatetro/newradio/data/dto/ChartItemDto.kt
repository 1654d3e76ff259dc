package com.quatetro.newradio.data.dto

/**
 * One song of a chart; duration in seconds.
 */
data class ChartItemDto(
    val id: String? = null,
    val name: String? = null,
    val artist: String? = null,
    val code: String? = null,
    val duration: Double? = null,
    val file: String? = null,
    val image: String? = null,
    val itunes: String? = null,
    val preview: String? = null,
    val size: Double? = null,
    val likes: Double? = null,
    val dislikes: Double? = null,
    val liked: Boolean? = null,
    val disliked: Boolean? = null
)
