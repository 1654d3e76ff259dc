/*
 * One screen entry with position and url; name may be null.
 */
package com.quatetro.newradio.domen.model

data class Screen(
    val id: Int,
    val name: ScreenName?,
    val position: Int,
    val url: String
)
