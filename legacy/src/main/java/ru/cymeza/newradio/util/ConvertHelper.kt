/*
 * Converts between pixels and density-independent pixels using the screen's dpi over the 160 dpi
 * baseline. At 480 dpi the factor is 3, so 10 dp gives 30 px. A null context returns -1.
 */
package ru.cymeza.newradio.util

import android.content.Context
import android.util.DisplayMetrics

object ConvertHelper {

    fun convertPixelsToDp(px: Float, context: Context?): Float {
        return if (context != null) {
            px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        } else {
            -1f
        }
    }

    fun convertDpToPixel(dp: Float, context: Context?): Float {
        return if (context != null) {
            dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        } else {
            -1f
        }
    }
}
