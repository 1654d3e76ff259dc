/*
 * Simple XML binding of an RSS channel: inline item elements fill items, which stays null when the
 * channel has none.
 */
package com.quatetro.newradio.data.dto

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "channel", strict = false)
data class Channel(
    @field:ElementList(name = "item", inline = true, required = false)
    var items: List<NewsItem>? = null
)
