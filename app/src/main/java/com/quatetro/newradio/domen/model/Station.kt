package com.quatetro.newradio.domen.model

/**
 * default marks the config's default station; isSelected is the one chosen on screen.
 */
data class Station(
    val default: Boolean,
    val type: String,
    val frequency: String,
    val name: String,
    val title: String,
    val url: String,
    val shortPlaylistUrl: String,
    val cover: String,
    val streams: List<Stream>,
    val sort: Int,
    val location: Location,
    val isRegion: Boolean,
    val isSelected: Boolean = false
) {
    val isDefault: Boolean
        get() = default
}
