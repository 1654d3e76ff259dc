/*
 * Gathers app settings into one immutable value: version, ad frequency, station and podcast lists,
 * location, routes and URL strings.
 */
package com.quatetro.newradio.domen.model

data class Config(
    val version: String,
    val adsFrequency: AdsFrequency,
    val translationUrl: String,
    val podcasts: List<PodcastItem>,
    val stations: List<Station>,
    val regionStations: List<Station>,
    val newsRssUrl: String,
    val eventUrl: String,
    val location: Location,
    val routes: Routes
)
