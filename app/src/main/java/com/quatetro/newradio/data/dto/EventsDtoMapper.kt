/*
 * Maps an event response to an Event, turning each null field into an empty string.
 */
package com.quatetro.newradio.data.dto

import com.quatetro.newradio.domen.model.Event

fun EventsDto.toEvent() = Event(
    id = id.orEmpty(),
    title = title.orEmpty(),
    url = url.orEmpty(),
    image = image.orEmpty()
)
