/*
 * Groups an ad count with an optional unit and a period.
 */
package com.quatetro.newradio.domen.model

data class AdsFrequency(
    val times: Int,
    val unit: AdsFrequencyUnit?,
    val period: Int
)
