/*
 * Forwards the fragment lifecycle to an MvpDelegate. isStateSaved records whether the state was
 * saved since the last start, and onDestroy uses it to decide whether to keep or destroy the
 * presenters.
 */
package ru.cymeza.newradio.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate

/**
 * Moxy's MvpFragment on AndroidX: presenters are destroyed only when the fragment or a parent
 * is removed for good.
 */
open class NewRadioMvpFragment : Fragment() {

    private var isStateSaved = false
    val mvpDelegate by lazy { MvpDelegate(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        when {
            requireActivity().isFinishing -> mvpDelegate.onDestroy()
            // Example: on rotation, onSaveInstanceState sets the flag and the activity is not
            // finishing, so this branch only clears the flag and the presenters survive for the
            // recreated fragment.
            isStateSaved -> isStateSaved = false
            // Walks parentFragment up to the root, so a removed ancestor takes this fragment's
            // presenters with it; if no branch matches, the presenters are kept.
            isRemoving || generateSequence(parentFragment) { it.parentFragment }.any { it.isRemoving } ->
                mvpDelegate.onDestroy()
        }
    }
}
