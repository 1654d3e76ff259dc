/*
 * Immutable event pairing a MarkSong state with artist and song strings.
 */
package ru.cymeza.newradio.data.eventbus

import ru.cymeza.newradio.data.model.MarkSong

class MarkSongEventFromPlaylist (val state: MarkSong, val artist:String, val song:String)
