// Stand-in for the stations' podcast, chart and like routes and their audio files.
package newradio.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Podcasts (config's entries with their episodes from app/podcasts.json), the "new" and "top"
 * charts of app/charts.json and likes. A user is the raw token of "Authorization: JWT <token>";
 * `liked` is that user's, `likes` counts every user's like on top of the file's number.
 */
class PodcastChartRoutes(private val server: StationServer) {
    private val likes = mutableSetOf<Pair<String, String>>()

    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath
        val user = request.getHeader("Authorization")?.removePrefix("JWT ")
        return when {
            path.startsWith("/api/podcasts/") -> podcast(path.substringAfterLast('/'))
            path == "/api/charts/new" || path == "/api/charts/top" -> server.json(
                """{"data":${songs(path.substringAfterLast('/')).map { song(it, user) }}}"""
            )
            path.startsWith("/api/songs/") && path.endsWith("/like") && request.getHeader("Authorization") != null ->
                like(path.removeSuffix("/like").substringAfterLast('/'), user, request.body.readUtf8())
            path.startsWith("/audio/") && url.queryParameter("seconds") != null -> MockResponse().setHeader("Content-Type", "audio/wav")
                .setBody(wav(url.queryParameter("seconds")?.toInt() ?: 30))
            else -> null
        }
    }

    private fun podcast(id: String): MockResponse? {
        val podcast = parse("app/config.json").getAsJsonArray("podcasts").map { it.asJsonObject }
            .firstOrNull { it["id"].asString == id } ?: return null
        podcast.add("episodes", parse("app/podcasts.json")[id])
        return server.json("""{"data":$podcast}""")
    }

    private fun like(id: String, user: String?, body: String): MockResponse {
        val song = (songs("top") + songs("new")).firstOrNull { it["id"].asString == id }
            ?: return MockResponse().setResponseCode(404)
        if (user.isNullOrEmpty()) return server.json("""{"errors":{"token":"Войдите, чтобы голосовать"}}""")
            .setResponseCode(401)
        when (JsonParser.parseString(body).asJsonObject["action"]?.asString) {
            "like" -> synchronized(likes) { likes += user to id }
            "cancel" -> synchronized(likes) { likes -= user to id }
            else -> return server.json("""{"errors":{"action":"like или cancel"}}""").setResponseCode(400)
        }
        return server.json(song(song, user).toString())
    }

    private fun song(song: JsonObject, user: String?) = song.deepCopy().apply {
        val id = song["id"].asString
        synchronized(likes) {
            addProperty("liked", user to id in likes)
            addProperty("likes", song["likes"].asInt + likes.count { it.second == id })
        }
        addProperty("disliked", false)
    }

    private fun songs(chart: String) = parse("app/charts.json").getAsJsonArray(chart).map { it.asJsonObject }

    private fun parse(name: String) = JsonParser.parseString(server.data(name)).asJsonObject

    /** [seconds] of silence as a WAV file: 8 kHz, mono, 16-bit PCM. */
    private fun wav(seconds: Int): Buffer {
        val size = seconds * 16000
        return Buffer().writeUtf8("RIFF").writeIntLe(36 + size).writeUtf8("WAVEfmt ").writeIntLe(16)
            .writeShortLe(1).writeShortLe(1).writeIntLe(8000).writeIntLe(16000).writeShortLe(2).writeShortLe(16)
            .writeUtf8("data").writeIntLe(size).write(ByteArray(size))
    }
}
