/*
 * Desktop and mobile picture variants of a podcast image, both nullable.
 */
package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

data class SquareDto(
    @SerializedName("desktop") val desktop: String? = null,
    @SerializedName("mobile") val mobile: String? = null
)
