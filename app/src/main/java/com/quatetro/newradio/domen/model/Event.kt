package com.quatetro.newradio.domen.model

/**
 * A server event: url is the page its dialog shows, image the badge picture.
 */
data class Event(
    val id: String,
    val title: String,
    val url: String,
    val image: String
)
