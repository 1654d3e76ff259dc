/*
 * Station coordinates as received, with latitude and longitude both nullable.
 */
package com.quatetro.newradio.data.dto

data class LocationDto(
    val lat: Double? = null,
    val lon: Double? = null
)
