/*
 * Maps a menu page response to a Screen. A missing id or position becomes zero and a missing url
 * becomes empty; the name is resolved by ScreenName.getByValue.
 */
package com.quatetro.newradio.data.dto

import com.quatetro.newradio.domen.model.Screen
import com.quatetro.newradio.domen.model.ScreenName
import com.quatetro.newradio.utils.orZero

fun ScreenDto.toScreen() = Screen(
    id = id.orZero(),
    name = ScreenName.getByValue(name),
    position = position.orZero(),
    url = url.orEmpty()
)
