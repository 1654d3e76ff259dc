/*
 * Artist id and name; Serializable, so it fits in Bundle extras.
 */
package ru.cymeza.newradio.data.model

import java.io.Serializable

data class Artist(
    val id: String,
    val name: String
) : Serializable
