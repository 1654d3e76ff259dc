/*
 * Gson model holding an optional square object, left null when absent.
 */
package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

data class DirDto(
    @SerializedName("square") val square: SquareDto? = null
)
