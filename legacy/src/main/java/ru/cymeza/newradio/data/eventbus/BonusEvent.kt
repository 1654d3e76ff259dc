/*
 * Read-only holder for a single integer bonus value, sent as an event.
 */
package ru.cymeza.newradio.data.eventbus

class BonusEvent(val bonus:Int)
