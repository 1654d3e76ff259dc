/*
 * Holds an image string and a link string, compared by value as a data class.
 */
package ru.cymeza.newradio.data.model

data class Daast(
    val image: String,
    val link: String
)
