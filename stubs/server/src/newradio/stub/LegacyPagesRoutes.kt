package newradio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.PI
import kotlin.math.sin
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.jcodec.api.awt.AWTSequenceEncoder

/**
 * The legacy app's pages: feed, shows and presenters, charts and artists with each user's marks, schedule,
 * radio info, the web pages and the cities' live video. Lists are paged from the request's limit and page.
 */
class LegacyPagesRoutes(private val server: StationServer) {
    /** Marks by x-access-token: song id to "like" or "dislike"; the radio's song marks are the same. */
    private val marks = server.legacyRadio.marks
    private val video by lazy { video() }

    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val token = request.getHeader("x-access-token").orEmpty()
        val path = url.encodedPath
        val id = path.substringAfterLast('/')
        val city = url.queryParameter("city")
        val inCity = { item: JsonObject -> city == null || item.strings("cities").let { it.isEmpty() || city in it } }
        return when {
            path == "/api/news" -> paged(list("news").filter {
                inCity(it) && url.queryParameter("tags").let { tag -> tag == null || tag in it.strings("tags") }
                    && (url.queryParameter("includeBanners") == "true" || !it.has("background"))
            }, url)
            path == "/api/banners" -> paged(list("notices").filter(inCity), url)
            path.startsWith("/api/news/") -> (list("news") + list("notices")).find { it.text("slug") == id }?.let(::json)
            // the whole list, unpaged: the app always asks for page 20
            path == "/api/shows" -> json(array(list("shows")))
            path.startsWith("/api/shows/") -> list("shows").find { it.text("id") == id }?.let { show ->
                json(show.apply { add("presenters", array(list("presenters").filter { id in it.strings("shows") })) })
            }
            path.startsWith("/api/presenters/") -> list("presenters").find { it.text("id") == id }?.let { presenter ->
                if (url.queryParameter("include") == "shows") presenter.add("shows",
                    array(list("shows").filter { it.text("id") in presenter.strings("shows") }))
                json(presenter)
            }
            path.startsWith("/api/charts/type/") ->
                paged(list("songs").filter { it.text("chart") == id }.map { marked(it, token) }, url)
            path == "/api/artists" -> paged(list("artists"), url)
            path.startsWith("/api/artists/") -> list("artists").find { it.text("id") == id }?.let { artist ->
                json(artist.apply {
                    add("songs", array(list("songs").filter { song ->
                        song.getAsJsonArray("artists").any { it.asJsonObject.text("id") == id }
                    }.map { marked(it, token) }))
                })
            }
            path.matches(Regex("/api/songs/\\d+/like")) -> mark(path.split('/')[3].toInt(), token, request)
            path == "/api/schedule/full" -> server.json(server.data("legacy/schedule.json"))
            path == "/api/info/full" -> server.json(server.data("legacy/info.json"))
            path.startsWith("/news-lite/") -> (list("news") + list("notices")).find { it.text("slug") == id }?.let {
                html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${it.text("title")}</title></head>" +
                    "<body><h1>${it.text("title")}</h1>${it.text("html")}</body></html>")
            }
            path == "/radio-station/politic" || path == "/radio-station/advertising" -> html(server.data("legacy/$id.html"))
            path.startsWith("/preview/") -> MockResponse().setHeader("Content-Type", "audio/wav").setBody(tone())
            path.startsWith("/video/") -> MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(video))
            else -> null
        }
    }

    /** Sets or cancels the caller's mark on a song; signed-in users only. */
    private fun mark(song: Int, token: String, request: RecordedRequest): MockResponse {
        if (token.isBlank()) return MockResponse().setResponseCode(401)
        val found = list("songs").find { it.get("id").asInt == song } ?: return MockResponse().setResponseCode(404)
        val own = marks.getOrPut(token) { ConcurrentHashMap() }
        when (val action = JsonParser.parseString(request.body.readUtf8()).asJsonObject.text("action")) {
            "like", "dislike" -> own[song] = action
            else -> own.remove(song)
        }
        return json(marked(found, token))
    }

    /** A song as [token]'s user sees it: counts with everyone's marks, liked/disliked with the user's own. */
    private fun marked(song: JsonObject, token: String) = song.apply {
        val id = get("id").asInt
        val all = marks.values.mapNotNull { it[id] }
        addProperty("likes", get("likes").asInt + all.count { it == "like" })
        addProperty("dislikes", get("dislikes").asInt + all.count { it == "dislike" })
        addProperty("liked", marks[token]?.get(id) == "like")
        addProperty("disliked", marks[token]?.get(id) == "dislike")
    }

    private fun paged(items: List<JsonElement>, url: HttpUrl): MockResponse {
        val limit = url.queryParameter("limit")?.toInt() ?: 20
        val page = url.queryParameter("page")?.toInt() ?: 1
        val pagination = JsonObject().apply {
            addProperty("page", page)
            addProperty("limit", limit)
            addProperty("pages", (items.size + limit - 1) / limit)
            addProperty("total", items.size)
        }
        return json(JsonObject().apply {
            add("meta", JsonObject().apply { add("pagination", pagination) })
            add("data", array(items.drop((page - 1) * limit).take(limit)))
        })
    }

    private fun list(name: String) =
        JsonParser.parseString(server.data("legacy/$name.json")).asJsonArray.map { it.asJsonObject }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach(::add) }

    private fun JsonObject.text(name: String): String? = get(name)?.asString

    private fun JsonObject.strings(name: String) = getAsJsonArray(name)?.map { it.asString }.orEmpty()

    private fun json(body: JsonElement) = server.json(body.toString())

    private fun html(page: String) = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page)

    /** One second of a 440 Hz tone, 8-bit mono WAV. */
    private fun tone() = Buffer().apply {
        val rate = 8000
        writeUtf8("RIFF").writeIntLe(36 + rate).writeUtf8("WAVEfmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1)
            .writeIntLe(rate).writeIntLe(rate).writeShortLe(1).writeShortLe(8).writeUtf8("data").writeIntLe(rate)
        repeat(rate) { writeByte((128 + 100 * sin(2 * PI * 440 * it / rate)).toInt()) }
    }

    /** Two seconds of H.264 video (MP4), 64x64 at 5 frames a second, fading from black to red. */
    private fun video(): ByteArray {
        val file = File.createTempFile("live", ".mp4")
        AWTSequenceEncoder.createSequenceEncoder(file, 5).apply {
            repeat(10) { frame ->
                encodeImage(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply {
                    createGraphics().apply { color = Color(frame * 25, 0, 0); fillRect(0, 0, 64, 64) }
                })
            }
        }.finish()
        return file.readBytes().also { file.delete() }
    }
}
