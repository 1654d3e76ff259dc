/*
 * Base fragment that inflates layoutId through the Fragment constructor and leaves binding and
 * viewModel to subclasses. Once the view exists, it sets up the views first and then subscribes to
 * the view model, so observers find the views ready.
 */
package com.quatetro.newradio.presentation.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quatetro.newradio.utils.analytics.Analytics
import org.koin.android.ext.android.inject

/**
 * onViewCreated runs initView on the binding, then observeViewModel.
 */
abstract class BaseFragment<B : ViewBinding, VM : BaseViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract val binding: B
    abstract val viewModel: VM
    val analytics: Analytics by inject()

    abstract fun B.initView(view: View, savedInstanceState: Bundle?)

    /**
     * Empty by default, for screens with nothing to observe.
     */
    open fun observeViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initView(view, savedInstanceState)
        observeViewModel()
    }
}
