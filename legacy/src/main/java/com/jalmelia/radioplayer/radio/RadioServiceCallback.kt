package com.jalmelia.radioplayer.radio

/**
 * The DAAST audio ad: its companion image and click-through link while it plays.
 */
interface RadioServiceCallback {
    fun onDaastStart(image: String, link: String)
    fun onDaastEnd()
    fun onDaastError()
}
