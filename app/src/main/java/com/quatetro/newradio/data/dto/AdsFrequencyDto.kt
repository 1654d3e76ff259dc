/*
 * Holds an ad frequency as three nullable fields that default to null.
 */
package com.quatetro.newradio.data.dto

data class AdsFrequencyDto(
    val times: Int? = null,
    val unit: String? = null,
    val period: Int? = null
)
