/*
 * Pairs an Advertisement with Contacts; both are required and neither may be null.
 */
package ru.cymeza.newradio.data.model.radioInfo

data class RadioInfo(
    val advertisement: Advertisement,
    val contacts: Contacts
)
