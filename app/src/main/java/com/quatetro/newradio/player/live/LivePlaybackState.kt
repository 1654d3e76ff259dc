/*
 * Immutable live playback snapshot; streamUrl just returns live.
 */
package com.quatetro.newradio.player.live

data class LivePlaybackState(
    val isPlaying: Boolean = false,
    val live: String? = null,
) {
    val streamUrl get() = live
}
