package com.quatetro.newradio.domen.model

/**
 * ads is the stream's ad tag URL, empty when it has none.
 */
data class Stream(
    val type: String,
    val bitrate: String,
    val title: String,
    val url: String,
    val default: Boolean,
    val ads: String
)
