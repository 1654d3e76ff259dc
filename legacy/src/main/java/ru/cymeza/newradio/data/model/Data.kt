/*
 * Holds a width, height, URL and silhouette flag, compared by value as a data class.
 */
package ru.cymeza.newradio.data.model

data class Data(
    val height: Int,
    val is_silhouette: Boolean,
    val url: String,
    val width: Int
)
