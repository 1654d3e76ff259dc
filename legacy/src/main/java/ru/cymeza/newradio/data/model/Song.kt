/*
 * Describes one song with a start time as text and as a Long; info may be null, and it is
 * Serializable.
 */
package ru.cymeza.newradio.data.model

import java.io.Serializable

class Song(
    val song: String,
    val artist: String,
    val info: Info?,
    val startTime: String,
    val startTs: Long
) : Serializable
