// Stand-in for the legacy station's socket.io server (SocketEvent.SOCKET_URL, port 3000): now playing.
package newradio.stub

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.FileInputStream

/**
 * Airs stub-data/legacy/playlist.json in order: a client hears the current song (song_begin) when it
 * connects, get_playlist(n) answers the last n songs, newest first, and [next] begins the next song.
 */
class LegacySocketServer(station: StationServer) {
    private val songs = ObjectMapper().readTree(station.data("legacy/playlist.json")).toList()
    private var now = 2
    private val server = SocketIOServer(Configuration().apply {
        hostname = "127.0.0.1"
        port = 3000
        keyStore = FileInputStream(System.getProperty("test.tls.keystore"))
        keyStorePassword = "changeit"
        keyStoreFormat = "PKCS12"
        setSSLProtocol("TLS")
        socketConfig.isReuseAddress = true
    })

    init {
        server.addConnectListener { it.sendEvent("song_begin", songs[now]) }
        server.addEventListener("get_playlist", Int::class.javaObjectType) { client, count, _ ->
            client.sendEvent("playlist", songs.take(now + 1).reversed().take(count))
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop()

    fun next() {
        now++
        server.broadcastOperations.sendEvent("song_begin", songs[now])
    }
}
