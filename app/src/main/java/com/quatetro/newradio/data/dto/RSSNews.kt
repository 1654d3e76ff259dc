package com.quatetro.newradio.data.dto

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * RSS news
 */
@Root(name = "rss", strict = false)
data class RSSNews(
    @field:Element(name = "channel")
    var channel: Channel? = null
)
