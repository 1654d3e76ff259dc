/*
 * A view pager whose touch paging is off until setSwipePagingEnabled(true) is called. While off,
 * both touch methods return false, so swipes never turn pages and page changes must come from
 * code.
 */
package ru.cymeza.newradio.ui.fragment.shows.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import ru.cymeza.newradio.util.view.CustomViewPager

class NonScrollViewPager : CustomViewPager {
    private var swipeEnabled = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    fun setSwipePagingEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }
}
