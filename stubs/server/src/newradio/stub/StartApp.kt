// Stand-in for the device: starts the module's launcher activity under Robolectric against StationServer,
// prints the texts on screen and writes a screenshot (README: "Start"). Run with -Dtest=StartApp.
package newradio.stub

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCodecList
import android.media.MediaCrypto
import android.media.MediaFormat
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionManager
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.IInterface
import android.os.Looper
import android.os.Process
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StationServer().start()
        val sockets = LegacySocketServer(server).start()
        try {
            val app = RuntimeEnvironment.getApplication()
            bindMediaBrowserServices()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launcher.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, launcher).setup().get()
            run(System.getProperty("start.seconds", "8").toLong())
            val root = activity.window.decorView
            println("== texts on screen ==")
            texts(root).forEach { println(it) }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: $file ==")
        } finally {
            sockets.stop()
            server.stop()
        }
    }

    companion object {
        /**
         * Lets the main looper and the app's background work run for about [seconds]; the services the app
         * starts run meanwhile, as the system would run them.
         */
        fun run(seconds: Long) {
            addAacDecoder()
            repeat((seconds * 10).toInt()) {
                startServices()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
        }

        /**
         * Binds the app's media browser services the way the device does when a MediaBrowser connects; their
         * sessions get the system's relay and MediaPlayer its sources from the network.
         */
        fun bindMediaBrowserServices(): List<Service> {
            relayMediaSessions()
            playMediaFromNetwork()
            val app = RuntimeEnvironment.getApplication()
            val browse = Intent("android.media.browse.MediaBrowserService").setPackage(app.packageName)
            return app.packageManager.queryIntentServices(browse, 0).map { resolved ->
                val component = ComponentName(app, resolved.serviceInfo.name)
                @Suppress("UNCHECKED_CAST")
                val service = Robolectric.buildService(Class.forName(component.className) as Class<Service>, browse)
                    .create().get()
                shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(browse))
                service
            }
        }

        private var app: Application? = null
        private val services = mutableMapOf<String, ServiceController<Service>>()

        /** The app's running service of [type]. */
        fun <T : Service> service(type: Class<T>): T = type.cast(services.getValue(type.name).get())

        /**
         * Creates each service the app starts (once) and hands it the start's intent; the services of an app
         * that ran before end first, as that app's process would have.
         */
        @Suppress("UNCHECKED_CAST")
        private fun startServices() {
            val app = RuntimeEnvironment.getApplication()
            if (app !== this.app) services.values.forEach { it.destroy() }.also { services.clear(); this.app = app }
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: return
                val name = intent.component!!.className
                services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
                    .withIntent(intent).startCommand(0, 0)
            }
        }

        /** The device's AAC decoder: each frame of the stand-in's silent streams gives 1024 silent samples a channel. */
        private fun addAacDecoder() {
            if (MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.any { it.name == AAC }) return
            val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1)
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(AAC).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build())
            var channels = 1
            ShadowMediaCodec.addDecoder(AAC, ShadowMediaCodec.CodecConfig(1024, 8192, object : ShadowMediaCodec.CodecConfig.Codec {
                override fun process(input: ByteBuffer, output: ByteBuffer) {
                    if (!input.hasRemaining()) return
                    input.position(input.limit())
                    output.put(ByteArray(2048 * channels))
                }

                override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
                    channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                }
            }))
        }

        private const val AAC = "device.aac.decoder"
        /**
         * The system's media session service: Robolectric's MediaSessionManager has none (a proxy that drops every
         * call), so a controller's TransportControls never reached the session. Here play() calls the session's
         * onPlay(), sendCommand() its onCommand() and so on.
         */
        private fun relayMediaSessions() {
            val manager = binder(ISessionManager::class.java) { method, args ->
                if (method.name != "createSession") return@binder null
                val session = args[1] as ISessionCallback
                val controller = binder(ISessionController::class.java) { command, given ->
                    val name = "on" + command.name.removePrefix("send").replaceFirstChar(Char::uppercase)
                    ISessionCallback::class.java.methods.find { it.name == name && it.parameterCount == given.size + 2 }
                        ?.invoke(session, given[0], Process.myPid(), Process.myUid(), *given.copyOfRange(1, given.size))
                }
                binder(ISession::class.java) { asked, _ -> if (asked.name == "getController") controller else null }
            }
            ReflectionHelpers.setField(RuntimeEnvironment.getApplication().getSystemService(MediaSessionManager::class.java), "mService", manager)
        }

        private fun <T : IInterface> binder(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T {
            val binder = Binder()
            return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                when (method.name) {
                    "asBinder" -> binder
                    "hashCode" -> binder.hashCode()
                    "equals" -> self === args[0]
                    "toString" -> type.simpleName
                    else -> answer(method, args ?: arrayOf()) ?: method.returnType.takeIf { it.isPrimitive && it != Void.TYPE }
                        ?.let { java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(it, 1), 0) }
                }
            })
        }

        /** A source plays for the length its WAV header gives; one that cannot be fetched fails. */
        private fun playMediaFromNetwork() = ShadowMediaPlayer.setMediaInfoProvider { source ->
            runCatching {
                val url = ReflectionHelpers.getField<String>(source, "dataSource")
                val head = ByteBuffer.wrap(URL(url).openStream().use { it.readNBytes(44) }).order(ByteOrder.LITTLE_ENDIAN)
                ShadowMediaPlayer.MediaInfo((head.getInt(40).toUInt().toLong() * 1000 / head.getInt(28)).toInt(), 0)
            }.getOrNull()
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
