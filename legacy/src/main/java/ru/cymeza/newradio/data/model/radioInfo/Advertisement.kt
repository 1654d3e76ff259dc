/*
 * Holds an email and a phone string, compared by value as a data class.
 */
package ru.cymeza.newradio.data.model.radioInfo

data class Advertisement(
    val email: String,
    val phone: String
)
