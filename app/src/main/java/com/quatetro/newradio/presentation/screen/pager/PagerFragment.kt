package com.quatetro.newradio.presentation.screen.pager

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.FragmentPagerBinding
import com.quatetro.newradio.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PagerFragment : BaseFragment<FragmentPagerBinding, PagerViewModel>(R.layout.fragment_pager) {

    override val binding by viewBinding(FragmentPagerBinding::bind)
    override val viewModel: PagerViewModel by viewModel()

    override fun FragmentPagerBinding.initView(view: View, savedInstanceState: Bundle?) {}

    override fun observeViewModel() {
        super.observeViewModel()
        // The splash image covers the pager until the menu has pages
        viewModel.screens.observe(viewLifecycleOwner) { screens ->
            binding.mainPager.adapter = PagerAdapter(this, screens)
            // All pages stay alive: the user name every page shows is fetched by the Player page alone
            binding.mainPager.offscreenPageLimit = screens.size.coerceAtLeast(1)
            binding.splashImageView.isVisible = screens.isEmpty()
        }
    }
}
