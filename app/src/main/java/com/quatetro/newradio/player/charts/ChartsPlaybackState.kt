/*
 * Immutable snapshot of chart playback flags, the selected chart item and the one playing.
 */
package com.quatetro.newradio.player.charts

import com.quatetro.newradio.domen.model.ChartItem

data class ChartsPlaybackState(
    val isPlaying: Boolean = false,
    val isPreviousPlaying: Boolean = false,
    val item: ChartItem? = null,
    val currentPlayItem: ChartItem? = null,
) {
    /**
     * Null whenever item is null.
     */
    val streamUrl: String? get() = item?.preview
}
