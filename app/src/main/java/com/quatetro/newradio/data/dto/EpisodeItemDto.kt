package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Dto of a podcast episode; publishDate as "yyyy-MM-dd'T'HH:mm:ss".
 */
data class EpisodeItemDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("publishDate") val publishDate: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("audio") val audio: String? = null
)
