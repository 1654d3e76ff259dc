/*
 * Converts podcast responses into domain podcasts. Each null string becomes empty text and each
 * null number zero, and nested images and episodes go through the private helpers below. A missing
 * image or square still yields a full MainImage with empty strings.
 */
package com.quatetro.newradio.data.dto

import com.quatetro.newradio.domen.model.Dir
import com.quatetro.newradio.domen.model.DiskPath
import com.quatetro.newradio.domen.model.EpisodeItem
import com.quatetro.newradio.domen.model.MainImage
import com.quatetro.newradio.domen.model.PodcastItem
import com.quatetro.newradio.domen.model.Square
import com.quatetro.newradio.utils.orZero
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A null podcast maps to an empty one, so the config's list never holds null.
 */
fun PodcastItemDto?.toPodcastItem() = PodcastItem(
    id = this?.id.orEmpty(),
    name = this?.name.orEmpty(),
    slug = this?.slug.orEmpty(),
    url = this?.url.orEmpty(),
    mainImage = MainImage(
        dir = Dir(this?.mainImage?.dir?.square.toSquare()),
        diskPath = DiskPath(this?.mainImage?.diskPath?.square.toSquare())
    ),
    likes = this?.likes.orZero(),
    visites = this?.visites.orZero(),
    digest = this?.digest.orEmpty(),
    text = this?.text.orEmpty(),
    episodes = this?.episodes?.map { it.toEpisodeItem() }.orEmpty(),
    externalLink = this?.externalLink.orEmpty(),
    vkLink = this?.vkLink.orEmpty()
)

/**
 * A missing square gives empty desktop and mobile strings.
 */
private fun SquareDto?.toSquare() = Square(desktop = this?.desktop.orEmpty(), mobile = this?.mobile.orEmpty())

/**
 * An unreadable publishDate gives null.
 */
private fun EpisodeItemDto.toEpisodeItem() = EpisodeItem(
    id = id.orEmpty(),
    name = name.orEmpty(),
    publishDate = publishDate?.let {
        // A new formatter is made for each episode. Locale.US keeps parsing independent of the
        // device locale, and the pattern has no zone, so the text is read in the default time
        // zone. A parse failure becomes null, while text stays nullable.
        runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it) }.getOrNull()
    },
    text = text,
    audio = audio.orEmpty()
)
