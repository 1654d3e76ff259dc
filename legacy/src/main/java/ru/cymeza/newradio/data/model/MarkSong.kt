/*
 * Lists three song marks; ordinals follow declaration order: CANCEL 0, DISLIKE 1, LIKE 2.
 */
package ru.cymeza.newradio.data.model

enum class MarkSong {
    CANCEL,
    DISLIKE,
    LIKE
}
