/*
 * Shows two chart lists, top and new, in one RecyclerView by swapping between two adapters, along
 * with the current track's details, a play/pause control and login/logout controls. initView wires
 * the tabs and buttons to view-model calls, and observeViewModel pushes the view model's LiveData
 * into the adapters and views. Login state comes from the token: onViewCreated reads it once at
 * start, the token observer keeps the controls in step afterwards, and likes go through only when
 * a token is present.
 */
package com.quatetro.newradio.presentation.screen.charts

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.FragmentChartsBinding
import com.quatetro.newradio.databinding.ItemChartBinding
import com.quatetro.newradio.domen.model.ChartItem
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseFragment
import com.quatetro.newradio.presentation.dialog.login.LoginDialogFragment
import com.quatetro.newradio.utils.loadImage
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChartsFragment : BaseFragment<FragmentChartsBinding, ChartsViewModel>(R.layout.fragment_charts) {

    override val binding: FragmentChartsBinding by viewBinding()
    override val viewModel: ChartsViewModel by viewModel()

    /**
     * Each list keeps its own adapter, so switching charts only swaps the attached adapter and
     * both lists stay filled. Both adapters are lazy and are created on first access from initView
     * or observeViewModel.
     */
    private val topChartsAdapter by lazy { chartAdapter() }
    private val newChartsAdapter by lazy { chartAdapter() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // getToken is read inside a coroutine tied to the fragment lifecycle. It is called once
        // for each control, so the two visibilities come from separate reads.
        lifecycleScope.launch {
            binding.logout.isVisible = viewModel.getToken().isNullOrEmpty().not()
            binding.loginToAccount.isVisible = viewModel.getToken().isNullOrEmpty()
        }
    }

    /**
     * Builds one chart adapter. The first click listener starts the tapped item through
     * startChart, and the second handles the like action.
     */
    private fun chartAdapter() = BaseAdapter<ChartItem, ItemChartBinding>(
        inflate = { inflater, parent -> ItemChartBinding.inflate(inflater, parent, false) },
        viewHolder = { binding -> ChartsItemHolder(binding) },
        itemCallback = ChartItemComparator,
        listeners = BaseAdapter.ClickListeners(
            { item, position ->
                viewModel.startChart(item)
            },
            { item, position ->
                // Liking requires a signed-in user; otherwise offer to log in
                lifecycleScope.launch {
                    // A null or empty token counts as signed out. A plain Dialog is built from
                    // dialog_need_registration: its OK button dismisses it and opens
                    // LoginDialogFragment, and its close button only dismisses it.
                    if (viewModel.getToken().isNullOrEmpty()) {
                        val dialog = Dialog(requireContext())
                        val dialogView = LayoutInflater.from(requireContext())
                            .inflate(R.layout.dialog_need_registration, null)
                        dialog.setContentView(dialogView)
                        dialogView.findViewById<TextView>(R.id.ok).setOnClickListener {
                            dialog.dismiss()
                            LoginDialogFragment.show(requireActivity().supportFragmentManager)
                        }
                        dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                    } else {
                        viewModel.likeItem(item)
                    }
                }

            },
        ),
    )

    override fun FragmentChartsBinding.initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Gives each existing tab a centred, single-line, bold, black TextView that copies the
        // tab's text. A null tab from getTabAt is skipped.
        val font = ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue_bold)
        for (i in 0 until chartsTabLayout.tabCount) {
            chartsTabLayout.getTabAt(i)?.let { tab ->
                val customTextView = TextView(requireContext())
                customTextView.gravity = Gravity.CENTER
                customTextView.setSingleLine()
                customTextView.typeface = font
                customTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black,
                    ),
                )

                customTextView.text = tab.text
                tab.customView = customTextView
            }
        }
        chartsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by their label text against the new_chart and top_chart
                // strings, so labels must equal those strings exactly. Any other label selects
                // nothing. The custom views set above do not change tab.text, so matching still
                // works.
                when (tab?.text) {
                    getString(R.string.new_chart) -> viewModel.selectNewChart()
                    getString(R.string.top_chart) -> viewModel.selectTopChart()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        playImageView.setOnClickListener {
            viewModel.play()
        }

        loginToAccount.setOnClickListener {
            LoginDialogFragment.show(requireActivity().supportFragmentManager)
        }

        logout.setOnClickListener {
            viewModel.logout()
            // The controls switch right away on logout instead of waiting for the token observer
            // to report the change.
            binding.logout.isVisible = false
            binding.loginToAccount.isVisible = true
        }

        nextChart.setOnClickListener {
            viewModel.nextChart()
        }

        previousChart.setOnClickListener {
            viewModel.previousChart()
        }
        // The top chart adapter is attached first, and currentChartName can replace it later.
        chartsView.adapter = topChartsAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each list is submitted to its own adapter whether or not that adapter is attached, so a
        // later swap shows the current data.
        viewModel.topCharts.observe(viewLifecycleOwner) { topCharts ->
            topChartsAdapter.submitList(topCharts)
        }
        viewModel.newCharts.observe(viewLifecycleOwner) { newCharts ->
            newChartsAdapter.submitList(newCharts)
        }
        // Only the exact values "top" and "new" change the attached adapter. Any other value keeps
        // the adapter that is already attached.
        viewModel.currentChartName.observe(viewLifecycleOwner) { currentChartName ->
            if (currentChartName == "top") {
                binding.chartsView.adapter = topChartsAdapter
            } else if (currentChartName == "new") {
                binding.chartsView.adapter = newChartsAdapter
            }
        }
        viewModel.token.observe(viewLifecycleOwner) { token ->
            binding.logout.isVisible = token.isNullOrEmpty().not()
            binding.loginToAccount.isVisible = token.isNullOrEmpty()
        }
        viewModel.username.observe(viewLifecycleOwner) { username ->
            binding.userName.text = username
        }
        viewModel.currentChart.observe(viewLifecycleOwner) { item ->
            with(binding) {
                // A null current chart leaves the previous image, artist and title on screen.
                item?.let {
                    songImageView.loadImage(item.image)
                    artistView.text = item.artist
                    songView.text = item.name
                }
            }
        }
        // Shows the pause icon while isPlaying is true and the play icon otherwise, so the same
        // button reads as the opposite of the current state.
        viewModel.playbackState.observe(viewLifecycleOwner) { state ->
            binding.playImageView.setImageResource(
                if (state.isPlaying) {
                    R.drawable.ic_pause_small
                } else {
                    R.drawable.ic_play
                },
            )
        }
    }
}
