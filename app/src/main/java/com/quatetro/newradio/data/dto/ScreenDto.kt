package com.quatetro.newradio.data.dto

/**
 * Dto of a menu page
 */
data class ScreenDto(
    val id: Int? = null,
    val name: String? = null,
    val position: Int? = null,
    val url: String? = null
)
