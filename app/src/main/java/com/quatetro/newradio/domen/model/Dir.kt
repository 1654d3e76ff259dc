/*
 * Wraps a single Square; equality and copying come from the data class.
 */
package com.quatetro.newradio.domen.model

data class Dir(
    val square: Square
)
