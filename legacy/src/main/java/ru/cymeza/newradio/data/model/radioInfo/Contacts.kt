/*
 * Holds five non-null text fields for contacts, compared by value as a data class.
 */
package ru.cymeza.newradio.data.model.radioInfo

data class Contacts(
    val address: String,
    val description: String,
    val phone: String,
    val prize: String,
    val title: String
)
