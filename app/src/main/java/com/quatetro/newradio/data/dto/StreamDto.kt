/*
 * Holds one stream's fields as parsed by Gson; the ads property is read from the JSON key
 * ads_android.
 */
package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

data class StreamDto(
    val type: String? = null,
    val bitrate: String? = null,
    val title: String? = null,
    val url: String? = null,
    @SerializedName("ads_android")
    val ads: String? = null,
    val default: Boolean = false
)
