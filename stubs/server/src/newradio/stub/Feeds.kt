package newradio.stub

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The app's news (RSS) and its server events, a text/event-stream of the events in stub-data/app/events.txt. */
fun StationServer.feeds(request: RecordedRequest): MockResponse? =
    when (request.requestUrl?.encodedPath) {
        "/rss/news.xml" -> MockResponse().setHeader("Content-Type", "application/rss+xml; charset=utf-8")
            .setBody(data("app/news.xml"))
        "/api/events" -> MockResponse().setHeader("Content-Type", "text/event-stream").setBody(data("app/events.txt"))
        else -> null
    }
