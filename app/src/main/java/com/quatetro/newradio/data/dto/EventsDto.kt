package com.quatetro.newradio.data.dto

/**
 * One server event: the page to show and the badge picture.
 */
data class EventsDto(
    val id: String? = null,
    val title: String? = null,
    val url: String? = null,
    val image: String? = null
)
