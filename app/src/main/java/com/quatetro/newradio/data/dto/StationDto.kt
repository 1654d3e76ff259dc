package com.quatetro.newradio.data.dto

/**
 * name is var: StationsDeserializer replaces it with the station's JSON key.
 */
data class StationDto(
    var name: String? = null,
    val sort: Int? = null,
    val default: Boolean? = null,
    val type: String? = null,
    val frequency: String? = null,
    val title: String? = null,
    val playlistUrl: String? = null,
    val shortPlaylistUrl: String? = null,
    val logos: LogosDto? = null,
    val streams: List<StreamDto>? = null,
    val location: LocationDto? = null
)
