/*
 * Pairs desktop and mobile string variants of one value.
 */
package com.quatetro.newradio.domen.model

data class Square(
    val desktop: String,
    val mobile: String
)
