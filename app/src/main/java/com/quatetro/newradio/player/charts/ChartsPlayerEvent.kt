/*
 * Closed set of charts player commands; only Start and ContinuePlay carry a URL.
 */
package com.quatetro.newradio.player.charts

sealed class ChartsPlayerEvent {
    class Start(val url: String) : ChartsPlayerEvent()
    object Pause : ChartsPlayerEvent()
    class ContinuePlay(val url: String) : ChartsPlayerEvent()
    object NextChart : ChartsPlayerEvent()
    object PreviousChart : ChartsPlayerEvent()
}
