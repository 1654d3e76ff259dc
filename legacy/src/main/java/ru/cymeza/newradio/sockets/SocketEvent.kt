/*
 * Socket server address and the event names used on that connection.
 */
package ru.cymeza.newradio.sockets

object SocketEvent {
    const val SOCKET_URL = "https://api.station.example:3000"
    const val PLAYLIST = "playlist"
    const val SONG_BEGIN = "song_begin"
    const val GET_PLAYLIST = "get_playlist"
}
