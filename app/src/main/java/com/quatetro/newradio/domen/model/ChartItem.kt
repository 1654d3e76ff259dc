/*
 * Holds one chart track's votes and metadata; only liked and isSelected are var, so callers can
 * flip them in place.
 */
package com.quatetro.newradio.domen.model

data class ChartItem(
    val dislikes: Double,
    val likes: Double,
    var liked: Boolean,
    val disliked: Boolean,
    val artist: String,
    val code: String,
    val duration: Double,
    val file: String,
    val image: String,
    val itunes: String,
    val name: String,
    val preview: String,
    val size: Double,
    val id: String,
    var isSelected: Boolean
)
