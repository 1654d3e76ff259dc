package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Podcast item wrapper
 */
data class PodcastItemWrapperDto(
    @SerializedName("data")
    val data: PodcastItemDto? = null
)
