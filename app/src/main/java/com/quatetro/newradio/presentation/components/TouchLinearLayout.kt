/*
 * Layout that passes lifted-finger events to a listener and consumes every touch itself.
 */
package com.quatetro.newradio.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * Hands each tap (the lifted finger) to the listener set with setTouchEvent.
 */
class TouchLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Null until setTouchEvent is called, and taps are ignored until then.
     */
    private var touchEvent: ((MotionEvent?) -> Unit)? = null

    fun setTouchEvent(listener: (MotionEvent?) -> Unit) {
        touchEvent = listener
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) touchEvent?.invoke(event)
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view, so ACTION_UP arrives.
        return true
    }
}
