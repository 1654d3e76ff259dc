/*
 * Immutable event wrapping one non-null Song for subscribers to receive.
 */
package ru.cymeza.newradio.data.eventbus

import ru.cymeza.newradio.data.model.Song

class SongEvent(val song:Song)
