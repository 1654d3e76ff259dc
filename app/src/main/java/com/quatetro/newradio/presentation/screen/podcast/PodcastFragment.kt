/*
 * Runs a podcast player screen with play and 30-second skip controls, a touch seek bar, the
 * current episode's date and description, an episode list, a popup for choosing the podcast, and
 * login and logout buttons. initView sends each user action to PodcastViewModel, and
 * observeViewModel copies the view model's LiveData back into the views. The popup and both
 * adapters are built lazily on first use, so they need a live context and binding at that moment.
 * Login button visibility is set once from the stored token in onViewCreated, and after that the
 * token observer keeps it current.
 */
package com.quatetro.newradio.presentation.screen.podcast

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.FragmentPodcastBinding
import com.quatetro.newradio.databinding.ItemEpisodeBinding
import com.quatetro.newradio.domen.model.EpisodeItem
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseFragment
import com.quatetro.newradio.presentation.dialog.login.LoginDialogFragment
import com.quatetro.newradio.utils.DateFormats
import com.quatetro.newradio.utils.dpToPx
import com.quatetro.newradio.utils.toText
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PodcastFragment : BaseFragment<FragmentPodcastBinding, PodcastViewModel>(R.layout.fragment_podcast) {

    override val binding: FragmentPodcastBinding by viewBinding(FragmentPodcastBinding::bind)

    override val viewModel: PodcastViewModel by viewModel()

    /**
     * Anchored under the podcast name, with a negative offset of 58 dp that shifts the popup
     * upward to overlap its anchor.
     */
    private val listPopupWindow: ListPopupWindow by lazy {
        ListPopupWindow(requireContext(), null, com.google.android.material.R.attr.listPopupWindowStyle).apply {
            anchorView = binding.podcastNameView
            verticalOffset = -requireContext().dpToPx(58)
        }
    }

    private val podcastsAdapter: PodcastItemsAdapter by lazy {
        // Tapping a podcast selects it in the view model and closes the popup, which also creates
        // the popup through its lazy delegate if it does not exist yet.
        PodcastItemsAdapter {
            viewModel.selectPodcast(it)
            listPopupWindow.dismiss()
        }
    }

    private val episodesAdapter: BaseAdapter<EpisodeItem, ItemEpisodeBinding> by lazy {
        BaseAdapter<EpisodeItem, ItemEpisodeBinding>(
            { inflater, parent -> ItemEpisodeBinding.inflate(inflater, parent, false) },
            { EpisodeItemHolder(it) },
            EpisodeItemComparator,
            BaseAdapter.ClickListeners({ item: EpisodeItem, _: Int ->
                viewModel.startEpisode(item)
            }),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show logout or login button depending on the stored token
        lifecycleScope.launch {
            // A null or empty token counts as logged out, so exactly one of the two buttons is
            // shown.
            binding.logout.isVisible = viewModel.getToken().isNullOrEmpty().not()
            binding.loginToAccount.isVisible = viewModel.getToken().isNullOrEmpty()
        }
    }

    override fun FragmentPodcastBinding.initView(view: View, savedInstanceState: Bundle?) {
        playImageView.setOnClickListener {
            viewModel.play()
        }
        timeBackImageView.setOnClickListener {
            viewModel.fastBack30()
        }
        timeForwardImageView.setOnClickListener {
            viewModel.fastForward30()
        }
        progressLayout.setTouchEvent { event ->
            event?.let {
                // Turns the touch x position into a fraction of the bar width, for example 150 px
                // on a 600 px bar gives 0.25. Nothing here clamps it, so a touch past either edge
                // gives a value below 0 or above 1.
                val percentage: Float = event.x / progressLayout.width.toFloat()
                viewModel.fastByPercentage(percentage.toDouble())
            }
        }

        podcastNameView.setOnClickListener {
            listPopupWindow.show()
        }

        loginToAccount.setOnClickListener {
            LoginDialogFragment.show(requireActivity().supportFragmentManager)
        }

        logout.setOnClickListener {
            // Updates the buttons right away instead of waiting for the token observer to react to
            // the logout.
            viewModel.logout()
            binding.logout.isVisible = false
            binding.loginToAccount.isVisible = true
        }

        episodesView.adapter = episodesAdapter
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.currentEpisode.observe(viewLifecycleOwner) { episodeItem ->
            binding.currentEpisodeDateView.text = episodeItem?.publishDate.toText(DateFormats.SLASHED)
            // A null episode leaves the description empty.
            val description = episodeItem?.text.orEmpty()
            val descriptionView = binding.currentEpisodeDescriptionView
            val descriptionViewFull = binding.currentEpisodeDescriptionViewFull
            // Removes only literal paragraph tags, and any other markup stays. The short view and
            // the full view get the same text, and a tap on either one hides it and shows the
            // other. The listeners are set again on every emission.
            descriptionView.text = description.replace("<p>", "").replace("</p>", "")
            descriptionViewFull.text = description.replace("<p>", "").replace("</p>", "")
            descriptionView.setOnClickListener { textView ->
                textView.isVisible = false
                binding.currentEpisodeDescriptionViewFull.isVisible = true
            }
            descriptionViewFull.setOnClickListener { textView ->
                textView.isVisible = false
                binding.currentEpisodeDescriptionView.isVisible = true
            }
        }

        viewModel.token.observe(viewLifecycleOwner) {
            binding.logout.isVisible = it.isNullOrEmpty().not()
            binding.loginToAccount.isVisible = it.isNullOrEmpty()
        }

        viewModel.username.observe(viewLifecycleOwner) {
            binding.userName.text = it
        }

        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            progress?.let { binding.progressBar.setProgress(it) }
        }

        viewModel.playbackState.observe(viewLifecycleOwner) { playbackState ->
            binding.playImageView.setImageResource(
                if (playbackState.isPlaying) {
                    R.drawable.ic_pause_small
                } else {
                    R.drawable.ic_play
                },
            )
        }

        viewModel.podcasts.observe(viewLifecycleOwner) { podcastItems ->
            val selectedPodcastName = podcastItems.find { it.isSelected }?.name.orEmpty()
            binding.podcastNameView.text = selectedPodcastName
            listPopupWindow.apply {
                // Refreshes the adapter's items and attaches the adapter to the popup again on
                // each emission.
                podcastsAdapter.setItems(podcastItems)
                setAdapter(podcastsAdapter)
            }
        }

        viewModel.episodes.observe(viewLifecycleOwner) { episodes ->
            episodesAdapter.submitList(episodes)
        }
    }
}
