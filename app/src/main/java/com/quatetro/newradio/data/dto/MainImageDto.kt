/*
 * Podcast main image as received: two nullable groups, dir and diskPath, each read for its square
 * pictures.
 */
package com.quatetro.newradio.data.dto

import com.google.gson.annotations.SerializedName

data class MainImageDto(
    @SerializedName("dir") val dir: DirDto? = null,
    @SerializedName("diskPath") val diskPath: DiskPathDto? = null
)
