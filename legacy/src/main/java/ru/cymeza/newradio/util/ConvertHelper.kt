package ru.cymeza.newradio.util

import android.content.Context

object ConvertHelper {

    fun convertPixelsToDp(px: Float, context: Context?): Float {
        return if (context != null) {
            // 160 dpi is the baseline density. At 480 dpi the factor is 3, so 90 px gives 30 dp. A
            // null context returns -1.
            val dp = px / (context.resources.displayMetrics.densityDpi.toFloat() / 160)
            dp
        } else {
            -1f
        }
    }

    fun convertDpToPixel(dp: Float, context: Context?): Float {
        return if (context != null) {
            val px = dp * (context.resources.displayMetrics.densityDpi.toFloat() / 160)
            px
        } else {
            -1f
        }
    }
}
