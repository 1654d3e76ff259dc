/*
 * Turns the parsed ConfigDto tree into the domain Config, filling every absent value so the domain
 * side gets no nulls. Strings and lists fall back through orEmpty, and numbers and flags through
 * orZero and orFalse. toConfig is the only public entry; it hands each nested DTO to a private
 * extension mapper. Both station lists become the same Station type, told apart by an isRegion
 * flag.
 */
package com.quatetro.newradio.data.dto

import com.quatetro.newradio.domen.model.AdsFrequency
import com.quatetro.newradio.domen.model.AdsFrequencyUnit
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.domen.model.Location
import com.quatetro.newradio.domen.model.Routes
import com.quatetro.newradio.domen.model.Station
import com.quatetro.newradio.domen.model.Stream
import com.quatetro.newradio.utils.orFalse
import com.quatetro.newradio.utils.orZero

fun ConfigDto.toConfig(): Config {
    return Config(
        version = version.orEmpty(),
        adsFrequency = adsFrequency.toAdFrequency(),
        translationUrl = translationUrl.orEmpty(),
        podcasts = podcasts?.map {
            it.toPodcastItem()
        }.orEmpty(),
        stations = stations?.map {
            it.toStation(false)
        }?.sortedBy { it.sort }.orEmpty(),
        regionStations = regionStations?.map {
            it.toStation(true)
        }?.sortedBy { it.sort }.orEmpty(),
        newsRssUrl = newsRssUrl.orEmpty(),
        eventUrl = eventUrl.orEmpty(),
        location = location.toLocation(),
        routes = routes.toRoutes()
    )
}

/**
 * The receiver may be null, so a config without ads_frequency still yields an AdsFrequency, with
 * getByValue receiving null for the unit.
 */
private fun AdsFrequencyDto?.toAdFrequency(): AdsFrequency = AdsFrequency(
    times = this?.times.orZero(),
    unit = AdsFrequencyUnit.getByValue(this?.unit),
    period = this?.period.orZero()
)

/**
 * url comes from playlistUrl and cover from logos.logoCover, so missing logos give an empty cover.
 */
private fun StationDto.toStation(isRegion: Boolean): Station {
    return Station(
        default = default.orFalse(),
        type = type.orEmpty(),
        frequency = frequency.orEmpty(),
        name = name.orEmpty(),
        title = title.orEmpty(),
        url = playlistUrl.orEmpty(),
        shortPlaylistUrl = shortPlaylistUrl.orEmpty(),
        cover = logos?.logoCover.orEmpty(),
        streams = streams?.map {
            it.toStream()
        }.orEmpty(),
        sort = sort.orZero(),
        location = location.toLocation(),
        isRegion = isRegion
    )
}

/**
 * Copies each route field as is, without the fallbacks applied to the other DTOs.
 */
private fun RoutesDto.toRoutes(): Routes {
    return Routes(
        signup = signup,
        signin = signin,
        forgotPassword = forgotPassword,
        chartNew = chartNew,
        chartTop = chartTop,
        like = like,
        userInfo = userInfo
    )
}

/**
 * Matches StationDto.toStation except that streams is one object here, wrapped into a one-element
 * list, or empty when null.
 */
private fun StationDtoSingle.toStation(isRegion: Boolean): Station {
    return Station(
        default = default.orFalse(),
        type = type.orEmpty(),
        frequency = frequency.orEmpty(),
        name = name.orEmpty(),
        title = title.orEmpty(),
        url = playlistUrl.orEmpty(),
        shortPlaylistUrl = shortPlaylistUrl.orEmpty(),
        cover = logos?.logoCover.orEmpty(),
        streams = streams?.let {
            listOf(it.toStream())
        }.orEmpty(),
        sort = sort.orZero(),
        location = location.toLocation(),
        isRegion = isRegion
    )
}

/**
 * Every field falls back individually, so a stream with only a url still maps.
 */
private fun StreamDto.toStream(): Stream {
    return Stream(
        type = type.orEmpty(),
        bitrate = bitrate.orEmpty(),
        title = title.orEmpty(),
        url = url.orEmpty(),
        default = default.orFalse(),
        ads = ads.orEmpty()
    )
}

/**
 * A null receiver or null coordinates both go through orZero, so a Location is always produced.
 */
private fun LocationDto?.toLocation(): Location {
    return Location(
        lat = this?.lat.orZero(),
        lon = this?.lon.orZero()
    )
}
