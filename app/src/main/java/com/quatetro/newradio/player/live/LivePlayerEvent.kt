/*
 * Live player commands; only Prepare, Start and ContinuePlay carry a stream URL.
 */
package com.quatetro.newradio.player.live

sealed class LivePlayerEvent {
    class Prepare(val url: String) : LivePlayerEvent()
    class Start(val url: String) : LivePlayerEvent()
    object Pause : LivePlayerEvent()
    /**
     * Distinct from Pause, so receivers can handle capture pauses separately.
     */
    object PauseFromCapture : LivePlayerEvent()
    object PlayFromCapture : LivePlayerEvent()
    class ContinuePlay(val url: String) : LivePlayerEvent()
}
