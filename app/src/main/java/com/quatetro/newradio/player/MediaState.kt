package com.quatetro.newradio.player

import android.graphics.Bitmap

/**
 * What a wrapper is playing, for the screens and the notification. position and duration are in
 * ms; progress is position / duration, from 0 to 1.
 */
data class MediaState(
    val streamUrl: String = "",
    val stationTitle: String = "",
    val artist: String = "",
    val song: String = "",
    val imageUrl: String = "",
    val imageBitmap: Bitmap? = null,
    val position: Long? = null,
    val duration: Long? = null,
    val progress: Double = 0.0,
)
