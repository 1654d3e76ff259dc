package com.quatetro.newradio.data.dto

/**
 * A region station: like StationDto, but streams is a single object.
 */
data class StationDtoSingle(
    var name: String? = null,
    val sort: Int? = null,
    val default: Boolean? = null,
    val type: String? = null,
    val frequency: String? = null,
    val title: String? = null,
    val playlistUrl: String? = null,
    val shortPlaylistUrl: String? = null,
    val logos: LogosDto? = null,
    val streams: StreamDto? = null,
    val location: LocationDto? = null
)
