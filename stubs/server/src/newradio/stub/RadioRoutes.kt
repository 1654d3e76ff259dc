package newradio.stub

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * The radio's media: each station's live HLS stream (radio/<name>/ and the live video's live/), a window of
 * [WINDOW] segments that moves on with the clock; station playlists; songs; the ad tag and its ad.
 * All audio is generated silence: AAC frames in ADTS (16 kHz mono), the ad as MP3.
 */
fun StationServer.radioRoutes(request: RecordedRequest): MockResponse? {
    val path = request.requestUrl?.encodedPath.orEmpty()
    val stream = path.startsWith("/radio/") || path.startsWith("/live/")
    return when {
        stream && path.endsWith("/index.m3u8") -> {
            val first = System.currentTimeMillis() / SEGMENT_MS - WINDOW
            MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:$first\n" +
                    (first until first + WINDOW).joinToString("") { "#EXTINF:${SEGMENT_MS / 1000.0},\n$it.aac\n" }
            )
        }
        stream && path.endsWith(".aac") -> audio("audio/aac", adts(SEGMENT_MS / FRAME_MS))
        path.startsWith("/api/playlist/") -> json(data("app/playlist/${path.substringAfterLast('/')}.json"))
        path.startsWith("/audio/") && path.endsWith(".aac") -> audio("audio/aac", adts(SONG_MS / FRAME_MS))
        path == "/ads/vast.xml" -> MockResponse().setHeader("Content-Type", "application/xml").setBody(data("app/vast.xml"))
        path == "/ads/ad.mp3" -> audio("audio/mpeg", ByteArray(104 * 190) { if (it % 104 < 4) MP3_HEADER[it % 104] else 0 })
        path == "/ads/impression" -> MockResponse()
        else -> null
    }
}

/** Silent AAC-LC frames of 1024 samples, each with its ADTS header: 16 kHz, one channel. */
private fun adts(frames: Long): ByteArray {
    val payload = byteArrayOf(0x00, 0xC8.toByte(), 0x00, 0x80.toByte(), 0x23, 0x80.toByte())
    val length = 7 + payload.size
    val header = byteArrayOf(-1, 0xF1.toByte(), 0x60, 0x40, (length shr 3).toByte(), ((length and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte())
    val frame = header + payload
    return ByteArray(frame.size * frames.toInt()) { frame[it % frame.size] }
}

private fun audio(type: String, bytes: ByteArray) =
    MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))

/** MPEG-1 Layer III, 32 kbit/s, 44.1 kHz, mono: 104-byte frames whose zero side info decodes to silence. */
private val MP3_HEADER = byteArrayOf(-1, -5, 0x10, -64)
private const val FRAME_MS = 64L
private const val SEGMENT_MS = 2048L
private const val SONG_MS = 20_000L
private const val WINDOW = 6
