package newradio.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * The legacy radio: the cities' live streams, audio clips (previews, the ad), the DAAST ad and its
 * trackers, song search with each user's marks (by x-access-token) and the listening bonus.
 */
class LegacyRadio(private val station: StationServer) {
    private val songs = JsonParser.parseString(station.data("legacy/playlist.json")).asJsonArray.map { it.asJsonObject }
    /** Marks ("like", "dislike") by token, then song id; LegacyPagesRoutes answers the like requests that set them. */
    val marks = ConcurrentHashMap<String, MutableMap<Int, String>>()
    private val bonus = ConcurrentHashMap<String, Int>()
    @Volatile var clicks = 0
    /** While set, every request that reaches it answers 503, as a station whose server is down. */
    @Volatile var down = false

    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath
        val token = request.getHeader("x-access-token").orEmpty()
        return when {
            down -> MockResponse().setResponseCode(503)
            path.startsWith("/stream/") && station.data("legacy/cities.json").contains(station.base + path) -> wav(1, true)
            path.startsWith("/audio/") -> wav(15, false)
            path == "/ads/adfox/ADFOX_OWNER_ID/getCode" ->
                MockResponse().setHeader("Content-Type", "application/xml").setBody(station.data("legacy/daast.xml"))
            path == "/ads/impression" -> MockResponse()
            path == "/ads/click" -> MockResponse().also { clicks++ }
            path == "/api/songs/playlist_search" -> songs.find {
                val info = it["info"] as? JsonObject ?: return@find false
                info["song"].asString == url.queryParameter("name") && info["artists"].asJsonArray
                    .map { artist -> artist.asJsonObject["id"].asString } == url.queryParameter("artists")?.split(",")?.filter(String::isNotEmpty)
            }?.let { station.json(music(it, token)) }
            path == "/api/users/listen_check" && token.isBlank() -> MockResponse().setResponseCode(401)
            path == "/api/users/listen_check" -> station.json("""{"bonus": ${bonus.merge(token, 10, Int::plus)}}""")
            else -> null
        }
    }

    private fun music(song: JsonObject, token: String): String {
        val id = song["id"].asInt
        val info = song["info"].asJsonObject
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("name", info["song"].asString)
            add("artists", info["artists"])
            addProperty("image", info["image"].asString)
            addProperty("preview", info["audio"].asString)
            addProperty("file", "")
            addProperty("code", "")
            addProperty("duration", 240)
            addProperty("size", 0)
            addProperty("likes", marks.values.count { it[id] == "like" })
            addProperty("dislikes", marks.values.count { it[id] == "dislike" })
            addProperty("liked", marks[token]?.get(id) == "like")
            addProperty("disliked", marks[token]?.get(id) == "dislike")
        }.toString()
    }

    /** Silence, 8 kHz 8-bit mono; a live stream declares the largest size, as streamed WAV does. */
    private fun wav(seconds: Int, live: Boolean): MockResponse {
        val size = if (live) -1 else 8000 * seconds
        val body = Buffer().writeUtf8("RIFF").writeIntLe(if (live) -1 else 36 + size).writeUtf8("WAVEfmt ")
            .writeIntLe(16).writeShortLe(1).writeShortLe(1).writeIntLe(8000).writeIntLe(8000).writeShortLe(1)
            .writeShortLe(8).writeUtf8("data").writeIntLe(size).write(ByteArray(8000 * seconds) { -128 })
        return MockResponse().setHeader("Content-Type", "audio/wav").setBody(body)
    }
}
