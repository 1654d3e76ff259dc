/*
 * Groups seven route strings for account, chart, like and user-info actions.
 */
package com.quatetro.newradio.domen.model

data class Routes(
    val signup: String,
    val signin: String,
    val forgotPassword: String,
    val chartNew: String,
    val chartTop: String,
    val like: String,
    val userInfo: String
)
