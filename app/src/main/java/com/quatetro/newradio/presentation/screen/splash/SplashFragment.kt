/*
 * Shows the splash screen while its view model loads the config. Once a config arrives, it is
 * handed to the activity-wide RootViewModel and the fragment navigates to the pager.
 */
package com.quatetro.newradio.presentation.screen.splash

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.FragmentSplashBinding
import com.quatetro.newradio.presentation.base.BaseFragment
import com.quatetro.newradio.presentation.root.RootViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>(R.layout.fragment_splash) {

    override val binding by viewBinding(FragmentSplashBinding::bind)
    override val viewModel: SplashViewModel by viewModel()
    /**
     * Scoped to the activity, so the config set on it outlives this fragment after navigation.
     */
    private val rootViewModel: RootViewModel by activityViewModel()

    override fun FragmentSplashBinding.initView(view: View, savedInstanceState: Bundle?) {}

    override fun observeViewModel() {
        super.observeViewModel()
        // The pager opens once the config is loaded; without it the splash stays
        viewModel.config.observe(viewLifecycleOwner) { config ->
            config ?: return@observe
            // The config is stored before navigating, so it is already set when the next
            // destination is created.
            rootViewModel.setConfig(config)
            NavHostFragment.findNavController(this).navigate(SplashFragmentDirections.actionSplashToPager())
        }
    }
}
