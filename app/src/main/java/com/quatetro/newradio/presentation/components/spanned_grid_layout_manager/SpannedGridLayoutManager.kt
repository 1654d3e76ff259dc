/*
 * Lays out RecyclerView items on a vertically scrolling grid of square cells, each cell the inner
 * width divided by spans. onLayoutChildren gets each position's SpanSize from the lookup, and
 * place() puts it at the first free spot, row by row from the top and left to right within a row.
 * The cell rectangles go into places and the taken cells into rows. scrollY is the pixel offset
 * that scrolling moves, and fill() uses it to turn cells into screen positions after every layout
 * and scroll.
 */
package com.quatetro.newradio.presentation.components.spanned_grid_layout_manager

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertically scrolling grid of square cells, spans cells wide. Each item covers the cells its
 * SpanSize asks for and takes the first free place, row by row, where it fits.
 */
class SpannedGridLayoutManager(
    orientation: Orientation,
    private val spans: Int,
) : RecyclerView.LayoutManager() {

    enum class Orientation { VERTICAL }

    fun interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    /**
     * When true, items already placed keep their place on a new layout; only new ones are placed.
     */
    var itemOrderIsStable = false

    /**
     * By default every item takes one cell.
     */
    private var spanSizeLookup = SpanSizeLookup { SpanSize(1, 1) }

    // item position -> its cells; taken cells, row by row
    private val places = mutableListOf<Rect>()
    private val rows = mutableListOf<BooleanArray>()
    /**
     * Pixels scrolled from the top, kept within 0..maxScroll().
     */
    private var scrollY = 0

    /**
     * Integer division, so leftover pixels stay unused: a 1080 px inner width with 6 spans gives
     * 180 px cells.
     */
    private val cellSize get() = (width - paddingLeft - paddingRight) / spans

    /**
     * Cached placements are dropped so the next layout sizes every item with the new lookup.
     */
    fun setSpanSizeLookup(lookup: SpanSizeLookup) {
        spanSizeLookup = lookup
        places.clear()
        rows.clear()
        requestLayout()
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Placements are rebuilt unless they are stable and the item count has not shrunk; with a
        // stable order, a grown list only places the new positions after the old ones.
        if (!itemOrderIsStable || places.size > state.itemCount) {
            places.clear()
            rows.clear()
        }
        while (places.size < state.itemCount) places += place(spanSizeLookup.getSpanSize(places.size))
        // Content may have shrunk, so the old offset is pulled back into range.
        scrollY = scrollY.coerceIn(0, maxScroll())
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // With scrollY 100 and maxScroll 500, dy -300 becomes -100. The amount returned is what
        // RecyclerView treats as consumed.
        val scrolled = dy.coerceIn(-scrollY, maxScroll() - scrollY)
        scrollY += scrolled
        fill(recycler)
        return scrolled
    }

    /**
     * Content height is the number of rows used times the cell size, plus vertical padding.
     */
    private fun maxScroll() =
        maxOf(0, rows.size * cellSize + paddingTop + paddingBottom - height)

    private fun place(size: SpanSize): Rect {
        // Width is clamped so the item always fits in one row, so the search below always ends on
        // some row.
        val w = size.width.coerceIn(1, spans)
        val h = size.height.coerceAtLeast(1)
        var row = 0
        while (true) {
            // On 6 spans, a 4x4 item sits at columns 0-3 of rows 0-3. A 2x2 item then goes to
            // columns 4-5 of rows 0-1, and the next 2x2 item to columns 4-5 of rows 2-3.
            for (column in 0..spans - w) {
                if (isFree(row, column, w, h)) {
                    for (r in row until row + h) for (c in column until column + w) rowAt(r)[c] = true
                    return Rect(column, row, column + w, row + h)
                }
            }
            row++
        }
    }

    /**
     * Rows not yet created count as free.
     */
    private fun isFree(row: Int, column: Int, w: Int, h: Int) =
        (row until row + h).all { r -> (column until column + w).none { c -> rows.getOrNull(r)?.get(c) == true } }

    /**
     * Adds empty rows until the index exists.
     */
    private fun rowAt(row: Int): BooleanArray {
        while (rows.size <= row) rows += BooleanArray(spans)
        return rows[row]
    }

    /**
     * Lays out the items that cross the visible area; the others go back to the recycler.
     */
    private fun fill(recycler: RecyclerView.Recycler) {
        // Every child is detached into scrap, and only the visible ones are taken back below.
        detachAndScrapAttachedViews(recycler)
        val cell = cellSize
        // With no usable width yet, the cell size is 0 and nothing is laid out.
        if (cell > 0) places.forEachIndexed { position, place ->
            val top = paddingTop + place.top * cell - scrollY
            val bottom = paddingTop + place.bottom * cell - scrollY
            if (bottom > 0 && top < height) {
                val view = recycler.getViewForPosition(position)
                addView(view)
                val left = paddingLeft + place.left * cell
                val right = paddingLeft + place.right * cell
                // The view is measured to the cell rectangle minus its decoration insets, and
                // layoutDecorated puts view and insets together into that rectangle.
                val insets = Rect().also { calculateItemDecorationsForChild(view, it) }
                view.measure(
                    exactly(right - left - insets.left - insets.right),
                    exactly(bottom - top - insets.top - insets.bottom)
                )
                layoutDecorated(view, left, top, right, bottom)
            }
        }
        // Scrap left over belongs to items that are off screen. The list is copied because
        // recycling a view removes it from scrap.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    /**
     * Negative sizes, from insets larger than the cell, become 0.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(maxOf(0, size), View.MeasureSpec.EXACTLY)
}
