/*
 * A singleton with no members, so every reference is the same instance.
 */
package ru.cymeza.newradio.data.eventbus

object CheckDaast
