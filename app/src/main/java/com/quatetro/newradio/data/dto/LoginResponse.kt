/*
 * Login reply; token stays null when the response carries none.
 */
package com.quatetro.newradio.data.dto

data class LoginResponse(
    val token: String? = null
)
