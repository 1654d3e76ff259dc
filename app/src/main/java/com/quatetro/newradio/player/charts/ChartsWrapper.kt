/*
 * Contract for the charts player layer. Callers issue commands to start, pause, step through, like
 * or dislike chart items, switch between new and top lists, or report activity visibility. They
 * observe the results through LiveData streams of playback state, player events, chart lists and
 * the current chart name.
 */
package com.quatetro.newradio.player.charts

import androidx.lifecycle.LiveData

import com.quatetro.newradio.domen.model.ChartItem
import com.quatetro.newradio.domen.model.Config
import com.quatetro.newradio.player.MediaState

interface ChartsWrapper {
    val currentChartName: LiveData<String>
    val media: LiveData<MediaState>
    val chartsPlayback: LiveData<ChartsPlaybackState>
    val playerEvent: LiveData<ChartsPlayerEvent>
    val newCharts: LiveData<List<ChartItem>>
    val topCharts: LiveData<List<ChartItem>>
    val isActivityVisible: LiveData<Boolean>

    fun setConfig(config: Config)
    fun play()
    fun pause()
    fun resetCharts()
    fun startChart(item: ChartItem)
    fun setChartsNew()
    fun setChartsTop()
    fun likeChart(item: ChartItem)
    fun disLikeChart(item: ChartItem)
    fun nextChart()
    fun previousChart()
    fun setActivityVisibility(isVisible: Boolean)
}
