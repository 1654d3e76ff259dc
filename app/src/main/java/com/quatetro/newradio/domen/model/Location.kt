/*
 * Domain station coordinates, with latitude and longitude as non-null doubles.
 */
package com.quatetro.newradio.domen.model

data class Location(
    val lat: Double,
    val lon: Double
)
