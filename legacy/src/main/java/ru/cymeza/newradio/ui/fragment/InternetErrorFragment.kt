/*
 * Inflates the no-connection layout without attaching it, since the fragment manager adds the
 * returned view to the container; the fragment has no presenter or logic of its own.
 */
package ru.cymeza.newradio.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.cymeza.newradio.databinding.LayoutNoInternetBinding

/**
 * Shown in place of the tabs while there is no connection.
 */
class InternetErrorFragment : NewRadioMvpFragment() {

    companion object {
        fun newInstance() = InternetErrorFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutNoInternetBinding.inflate(inflater, container, false).root
}
