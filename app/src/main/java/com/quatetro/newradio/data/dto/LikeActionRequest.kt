package com.quatetro.newradio.data.dto

/**
 * Body of the like route: "like" or "cancel".
 */
data class LikeActionRequest(
    val action: String
)
