/*
 * Groups song text, artist name, image, audio and artists; Java serialization fails unless each
 * Artist serializes.
 */
package ru.cymeza.newradio.data.model

import java.io.Serializable

class Info(
    val song: String,
    val artistName: String,
    val image: String,
    val audio: String,
    val artists: List<Artist>
) : Serializable
