package com.quatetro.newradio.data.dto

/**
 *     "link" : Ссылка на видео,
 *     "code" : Код видео
 */
data class Video(
    val link: String,
    val code: String
)
