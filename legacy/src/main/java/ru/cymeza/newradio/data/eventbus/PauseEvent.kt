/*
 * A stateless singleton object whose one instance serves as the signal.
 */
package ru.cymeza.newradio.data.eventbus

object PauseEvent
