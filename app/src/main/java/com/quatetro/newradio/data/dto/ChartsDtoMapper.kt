/*
 * Maps a chart response to domain songs, giving each missing field a default through orZero,
 * orFalse or orEmpty.
 */
package com.quatetro.newradio.data.dto

import com.quatetro.newradio.domen.model.ChartItem
import com.quatetro.newradio.utils.orFalse
import com.quatetro.newradio.utils.orZero

/**
 * No song starts selected.
 */
fun ChartsDto.toChartsItems(): List<ChartItem> = data.orEmpty().map {
    // A null data list gives an empty result; otherwise there is one ChartItem per song, in
    // response order.
    ChartItem(
        dislikes = it.dislikes.orZero(),
        likes = it.likes.orZero(),
        liked = it.liked.orFalse(),
        disliked = it.disliked.orFalse(),
        artist = it.artist.orEmpty(),
        code = it.code.orEmpty(),
        duration = it.duration.orZero(),
        file = it.file.orEmpty(),
        image = it.image.orEmpty(),
        itunes = it.itunes.orEmpty(),
        name = it.name.orEmpty(),
        preview = it.preview.orEmpty(),
        size = it.size.orZero(),
        id = it.id.orEmpty(),
        isSelected = false
    )
}
