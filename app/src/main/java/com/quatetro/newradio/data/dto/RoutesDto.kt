/*
 * Carries route strings that Gson parses from JSON, one for each account or chart action.
 */
package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Snake_case JSON keys map to properties through SerializedName.
 */
data class RoutesDto(
    val signup: String,
    val signin: String,
    @SerializedName("forgot_password")
    val forgotPassword: String,
    @SerializedName("chart_new")
    val chartNew: String,
    @SerializedName("chart_top")
    val chartTop: String,
    val like: String,
    @SerializedName("user_info")
    val userInfo: String
)
