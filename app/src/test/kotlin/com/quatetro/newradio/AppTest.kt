package com.quatetro.newradio

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.quatetro.newradio.data.local.DataStore
import com.quatetro.newradio.presentation.root.RootActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import newradio.stub.StartApp
import newradio.stub.StationServer
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts RootActivity against the stand-in server and works its pager's pages as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = StationServer().start()
    lateinit var activity: RootActivity

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** Starts with [token] stored (DataStore outlives a test), past the splash to the pager. */
    fun start(token: String = "") {
        runBlocking { GlobalContext.get().get<DataStore>().saveObject(stringPreferencesKey("DATA_STORE_TOKEN"), token) }
        activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        StartApp.run(4)
    }

    /** Swipes to page [position] (0 Player, 1 Podcasts, 2 Charts, 3 News) one page at a time and returns it. */
    fun page(position: Int): Fragment {
        val pager = activity.findViewById<ViewPager2>(R.id.mainPager)
        while (pager.currentItem != position) {
            pager.setCurrentItem(pager.currentItem + if (position > pager.currentItem) 1 else -1, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        StartApp.run(1)
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
            .childFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("f$position")!!
    }

    fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

    fun userNames() = (3 downTo 0).map { page(it).view<TextView>(R.id.userName).text.toString() }

    inline fun <reified D : Fragment> dialog() = activity.supportFragmentManager.findFragmentByTag(D::class.java.name) as D?

    fun click(view: View, seconds: Long = 1) {
        view.performClick()
        StartApp.run(seconds)
    }

    /** Focuses the field (the one left loses focus) and enters [text]. */
    fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
    }

    val TextInputLayout.errorText get() = error?.toString()?.trim()
}
