/*
 * Maps the nullable playlist DTO onto the domain PlaylistItem model.
 */
package com.quatetro.newradio.data.dto

import com.quatetro.newradio.domen.model.PlaylistItem
import com.quatetro.newradio.utils.orFalse
import com.quatetro.newradio.utils.orZero

/**
 * Null strings become empty strings via orEmpty; isFavorite is always false because the DTO
 * carries no such field.
 */
fun PlaylistItemDto.toPlaylistItem() = PlaylistItem(
    id = this.id.orZero(),
    artist = this.artist.orEmpty(),
    song = this.song.orEmpty(),
    start = this.start.orZero(),
    duration = this.duration.orZero(),
    image = this.image.orEmpty(),
    file = this.file.orEmpty(),
    next = this.next.orFalse(),
    isFavorite = false
)
