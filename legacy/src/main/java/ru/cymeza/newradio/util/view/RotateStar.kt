/*
 * An image view that spins about its own centre, one full turn every two seconds at a steady
 * speed, until stopAnimation clears it.
 */
package ru.cymeza.newradio.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * The bonus star turns round while points accrue.
 */
class RotateStar(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun startAnimation() {
        // A running animation is left alone, so calling this again does not restart the turn from
        // zero.
        if (animation != null) return
        // The 0.5 pivots relative to the view itself put the centre of rotation in the middle of
        // the image.
        startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 2000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })
    }

    fun stopAnimation() {
        clearAnimation()
    }
}
