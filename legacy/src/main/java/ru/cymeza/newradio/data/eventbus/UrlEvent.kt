/*
 * Wraps one URL string in an immutable event object.
 */
package ru.cymeza.newradio.data.eventbus

class UrlEvent(val url: String)
