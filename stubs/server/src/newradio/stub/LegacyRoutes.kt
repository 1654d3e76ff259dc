package newradio.stub

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The legacy app's geo-IP service: every caller here is in the city of stub-data/legacy/geo.json. */
fun StationServer.legacyRoutes(request: RecordedRequest): MockResponse? =
    when (request.requestUrl?.encodedPath) {
        "/json" -> json(data("legacy/geo.json"))
        else -> null
    }
