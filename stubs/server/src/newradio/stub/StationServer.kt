// Stand-in for the stations' servers: one HTTPS server for every host the apps name (hosts file -> 127.0.0.1).
package newradio.stub

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.FileInputStream
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.imageio.ImageIO
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Answers from the data files under stub-data/ (test class path); "{base}" in them becomes this
 * server's own address, so every URL it hands out points back at it.
 */
class StationServer : Dispatcher() {
    private val server = MockWebServer()
    val base = "https://api.station.example"

    fun start(): StationServer {
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("test.tls.keystore")).use { keyStore.load(it, PASSWORD) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, PASSWORD)
        val tls = SSLContext.getInstance("TLS")
        tls.init(keys.keyManagers, null, null)
        server.useHttps(tls.socketFactory, false)
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 443)
        return this
    }

    fun stop() = server.shutdown()

    /** Each request the server has answered, in order. */
    fun takeRequest(): RecordedRequest = server.takeRequest()

    /** The requests answered since the last call, in order, without waiting. */
    fun requests() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.toList()

    /** The users' accounts, also for routes that answer each user differently. */
    val accounts = Accounts()
    val legacyRadio = LegacyRadio(this)

    /** Groups of routes; each answers the paths it knows and gives null for the others. */
    private val routes = listOf<(RecordedRequest) -> MockResponse?>(
        ::common,
        this::legacyRoutes,
        PodcastChartRoutes(this)::answer,
        accounts::route,
        this::feeds,
        this::radioRoutes,
        LegacyPagesRoutes(this)::answer,
        legacyRadio::answer,
    )

    override fun dispatch(request: RecordedRequest): MockResponse =
        routes.firstNotNullOfOrNull { it(request) } ?: MockResponse().setResponseCode(404)

    private fun common(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath.orEmpty()
        return when {
            path == "/api/settings/config" -> json(data("app/config.json"))
            path == "/api/menumobile" -> json(data("app/menu.json"))
            path == "/api/cities" -> json(data("legacy/cities.json"))
            path.startsWith("/web/") -> MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody(data(path.removePrefix("/")))
            path.startsWith("/img/") -> MockResponse().setHeader("Content-Type", "image/png").setBody(image(path))
            else -> null
        }
    }

    fun data(name: String): String =
        javaClass.classLoader!!.getResource("stub-data/$name")!!.readText().replace("{base}", base)

    /** A plain square in a colour of its own for each picture name. */
    fun image(name: String): Buffer {
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { color = Color(name.hashCode() and 0xffffff); fillRect(0, 0, 64, 64) }
        return Buffer().also { ImageIO.write(picture, "png", it.outputStream()) }
    }

    fun json(body: String) =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)

    private companion object {
        val PASSWORD = "changeit".toCharArray()
    }
}
