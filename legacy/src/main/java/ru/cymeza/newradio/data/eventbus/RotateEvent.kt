/*
 * A data class, so instances compare by value; a no-argument instance means enabled.
 */
package ru.cymeza.newradio.data.eventbus

data class RotateEvent(val isEnabled: Boolean = true)
