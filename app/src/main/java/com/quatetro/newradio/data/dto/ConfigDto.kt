/*
 * Gson model of the app configuration JSON, mapped by toConfig into the domain Config. The
 * stations and region_stations lists are parsed by their own deserializers; every other field
 * binds by its serialized name.
 */
package com.quatetro.newradio.data.dto

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Only routes and location lack defaults and are non-null; toConfig uses routes directly but
 * passes location through a mapper that accepts null.
 */
data class ConfigDto(
    val version: String? = null,
    @SerializedName("ads_frequency") val adsFrequency: AdsFrequencyDto? = null,
    @SerializedName("podcasts") val podcasts: List<PodcastItemDto>? = null,
    @SerializedName("translation_url") val translationUrl: String? = null,
    @JsonAdapter(StationsDeserializer::class) @SerializedName("stations") val stations: List<StationDto>? = null,
    @JsonAdapter(StationsSingleDeserializer::class) @SerializedName("region_stations") val regionStations: List<StationDtoSingle>? = null,
    @SerializedName("rssUrl") val newsRssUrl: String? = null,
    @SerializedName("eventUrl") val eventUrl: String? = null,
    @SerializedName("routes") val routes: RoutesDto,
    val location: LocationDto
)
