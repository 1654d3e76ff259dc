// Stand-in for the device: starts the module's launcher activity under Robolectric against StationServer,
// prints the texts on screen and writes a screenshot (README: "Start"). Run with -Dtest=StartApp.
package newradio.stub

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StationServer().start()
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
            server.stop()
        }
    }

    companion object {
        /** Lets the main looper and the app's background work run for about [seconds]. */
        fun run(seconds: Long) {
            repeat((seconds * 10).toInt()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
        }

        /** Binds the app's media browser services the way the device does when a MediaBrowser connects. */
        fun bindMediaBrowserServices() {
            val app = RuntimeEnvironment.getApplication()
            val browse = Intent("android.media.browse.MediaBrowserService").setPackage(app.packageName)
            app.packageManager.queryIntentServices(browse, 0).forEach { resolved ->
                val component = ComponentName(app, resolved.serviceInfo.name)
                @Suppress("UNCHECKED_CAST")
                val service = Robolectric.buildService(Class.forName(component.className) as Class<Service>, browse)
                    .create().get()
                shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(browse))
            }
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
