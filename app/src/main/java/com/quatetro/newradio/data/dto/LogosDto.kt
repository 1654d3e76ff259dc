/*
 * Station logo data as received; logoCover is null when it is absent.
 */
package com.quatetro.newradio.data.dto

data class LogosDto(
    val logoCover: String? = null
)
