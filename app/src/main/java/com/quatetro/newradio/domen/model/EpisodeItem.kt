package com.quatetro.newradio.domen.model

import java.util.Date

/**
 * audio is the episode's file; isSelected marks the episode chosen on screen.
 */
data class EpisodeItem(
    val id: String,
    val name: String,
    val publishDate: Date?,
    val text: String?,
    val audio: String,
    val isSelected: Boolean = false
)
