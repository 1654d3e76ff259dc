/*
 * Generic wrapper for JSON responses whose items sit under a data array.
 */
package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

data class DataList<T> (
    @SerializedName("data") val data: List<T>
)
