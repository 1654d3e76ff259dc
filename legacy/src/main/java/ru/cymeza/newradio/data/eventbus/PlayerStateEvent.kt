/*
 * Read-only holder for an integer player state code, sent as an event.
 */
package ru.cymeza.newradio.data.eventbus

class PlayerStateEvent(val state:Int)
