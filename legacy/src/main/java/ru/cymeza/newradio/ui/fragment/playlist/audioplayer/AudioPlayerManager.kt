/*
 * Declares an empty class with no members, state or behavior.
 */
package ru.cymeza.newradio.ui.fragment.playlist.audioplayer

class AudioPlayerManager
