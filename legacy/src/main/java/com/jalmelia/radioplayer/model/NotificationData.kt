/*
 * Artist, song name and image URL for the media notification's current song.
 */
package com.jalmelia.radioplayer.model

data class NotificationData(val artist: String, val name: String, val image: String)
