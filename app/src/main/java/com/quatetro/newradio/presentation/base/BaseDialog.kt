/*
 * Base for full-window dialogs built on view binding. onCreate sets the theme, onCreateView gets
 * the binding from initBinding and returns its root, and onViewCreated runs initView on it.
 * Subclasses supply only those two methods.
 */
package com.quatetro.newradio.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.quatetro.newradio.R
import com.quatetro.newradio.utils.analytics.Analytics
import org.koin.android.ext.android.inject

/**
 * A full-window dialog (Theme_EdgeDialog) whose view is the binding's root.
 */
abstract class BaseDialog<B : ViewBinding> : DialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set
    val analytics: Analytics by inject()

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun B.initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, so it is done here in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_EdgeDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = initBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initView()
    }
}
