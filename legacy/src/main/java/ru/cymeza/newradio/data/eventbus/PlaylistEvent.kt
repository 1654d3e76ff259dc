/*
 * Immutable event wrapping a list of Song objects for subscribers to receive.
 */
package ru.cymeza.newradio.data.eventbus

import ru.cymeza.newradio.data.model.Song

class PlaylistEvent(val songs:List<Song>)
