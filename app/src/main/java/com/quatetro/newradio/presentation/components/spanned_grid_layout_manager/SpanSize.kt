package com.quatetro.newradio.presentation.components.spanned_grid_layout_manager

/**
 * An item's size in grid cells.
 */
data class SpanSize(val width: Int, val height: Int)
