package com.quatetro.newradio.player

/**
 * The wrapper that currently owns the shared player.
 */
enum class PlayerSource {
    Radio,
    Podcast,
    Chart,
    Live
}
