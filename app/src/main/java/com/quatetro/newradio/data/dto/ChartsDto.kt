package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Dto response of a chart: its songs under "data"
 */
data class ChartsDto(
    @SerializedName("data") val data: List<ChartItemDto>? = null
)
