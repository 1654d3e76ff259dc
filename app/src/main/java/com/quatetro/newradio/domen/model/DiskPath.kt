/*
 * Same shape as Dir: one Square, compared by value as a data class.
 */
package com.quatetro.newradio.domen.model

data class DiskPath(
    val square: Square
)
