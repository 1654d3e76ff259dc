/*
 * Podcast image pair that the podcast mapper builds from dir and diskPath.
 */
package com.quatetro.newradio.domen.model

data class MainImage(
    val dir: Dir,
    val diskPath: DiskPath
)
