/*
 * Gives each item in a RecyclerView the four fixed offsets passed to the constructor, whatever its
 * position or the adapter state.
 */
package com.quatetro.newradio.presentation.screen.news

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The same space in px around every tile.
 */
class NewsItemDecorator(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * Offsets are set per item, so two neighbours end up separated by the sum of their facing
     * sides.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
