/*
 * Forwards each lifecycle step of the activity to a single MvpDelegate, which is created lazily on
 * first use in onCreate.
 */
package ru.cymeza.newradio.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.arellomobile.mvp.MvpDelegate

/**
 * Moxy's MvpActivity on AndroidX: the delegate binds the presenters and attaches the view.
 */
open class NewRadioMvpActivity : AppCompatActivity() {

    val mvpDelegate by lazy { MvpDelegate(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate.onSaveInstanceState(outState)
        // Detaching right after saving means the presenter stops reaching the view once its state
        // is saved; the next onStart or onResume attaches it again.
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        mvpDelegate.onDestroyView()
        // Presenters are destroyed only when the activity is finishing, so a rotation keeps them
        // and any work they are running.
        if (isFinishing) mvpDelegate.onDestroy()
    }
}
