/*
 * Simple XML bindings for an RSS item and its enclosure. With strict off, unknown elements are
 * skipped; guid, title and pubDate must be present, while enclosure and description may be
 * missing.
 */
package com.quatetro.newradio.data.dto

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * RSS item; content is its HTML description.
 */
@Root(name = "item", strict = false)
data class NewsItem(
    @field:Element(name = "guid") var guid: String = "",
    @field:Element(name = "title") var title: String = "",
    @field:Element(name = "pubDate") var pubDate: String = "",
    @field:Element(name = "enclosure", required = false) var enclosure: Enclosure? = null,
    @field:Element(name = "description", data = true, required = false) var content: String = ""
)

/**
 * Only the url attribute of an enclosure is read; it stays null when absent.
 */
@Root(name = "enclosure", strict = false)
data class Enclosure(
    @field:Attribute(name = "url", required = false) var url: String? = null
)
