/*
 * Shows the radio player screen. It connects a PlayerViewModel's LiveData to the views and opens
 * dialogs for region selection, login, video and the playlist. initView wires click handlers to
 * view model calls and dialogs, and observeViewModel pushes track, token, username, playback,
 * station and ad state into the views. Login and logout button visibility is set in three places:
 * onViewCreated, the token observer and the logout click. All three must keep the two buttons
 * mutually exclusive.
 */
package com.quatetro.newradio.presentation.screen.player

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.FragmentPlayerBinding
import com.quatetro.newradio.databinding.ItemStationBinding
import com.quatetro.newradio.domen.model.Station
import com.quatetro.newradio.presentation.base.BaseAdapter
import com.quatetro.newradio.presentation.base.BaseFragment
import com.quatetro.newradio.presentation.dialog.login.LoginDialogFragment
import com.quatetro.newradio.presentation.dialog.player.ExoPlayerDialog
import com.quatetro.newradio.presentation.dialog.playlist.PlaylistDialog
import com.quatetro.newradio.presentation.dialog.select_region.SelectRegionStationDialog
import com.quatetro.newradio.utils.loadImage
import com.quatetro.newradio.utils.orFalse
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerFragment :
    BaseFragment<FragmentPlayerBinding, PlayerViewModel>(R.layout.fragment_player) {

    override val binding by viewBinding(FragmentPlayerBinding::bind)
    override val viewModel: PlayerViewModel by viewModel()

    /**
     * Built lazily on first access. Tapping an item passes that station to viewModel.setStation,
     * and the second click argument is ignored.
     */
    private val stationsAdapter: BaseAdapter<Station, ItemStationBinding> by lazy {
        BaseAdapter(
            inflate = { inflater, parent -> ItemStationBinding.inflate(inflater, parent, false) },
            viewHolder = ::StationHolder,
            itemCallback = StationComparator,
            listeners = BaseAdapter.ClickListeners({ station, _ ->
                viewModel.setStation(station)
            })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // getToken is read separately for each decision. A non-empty token shows logout and
            // hides login, while a null or empty token does the reverse. User info is fetched only
            // when a token is present.
            binding.logout.isVisible = viewModel.getToken().isNullOrEmpty().not()
            binding.loginToAccount.isVisible = viewModel.getToken().isNullOrEmpty()
            if (viewModel.getToken().isNullOrEmpty().not()) viewModel.getUserInfo()
        }
    }

    override fun FragmentPlayerBinding.initView(view: View, savedInstanceState: Bundle?) {
        // Hands the player view and the ad container to the view model so it can drive ad display.
        viewModel.setAdUiData(playerView, adsLayout)

        frequencyLayout.apply {
            root.setOnClickListener {
                // The dialog receives the current selection, the region station list and
                // setStation as its callback, so picking an entry updates the selected station.
                SelectRegionStationDialog.show(
                    requireActivity().supportFragmentManager,
                    viewModel.selectedRegionStation.value,
                    viewModel.regionStations,
                    viewModel::setStation,
                )
            }
        }


        loginToAccount.setOnClickListener {
            LoginDialogFragment.show(requireActivity().supportFragmentManager)
        }

        logout.setOnClickListener {
            // Toggles the buttons right away to the same state the token observer shows for a
            // missing token.
            viewModel.logout()
            binding.logout.isVisible = false
            binding.loginToAccount.isVisible = true
        }

        videoPlayer.setOnClickListener {
            analytics.action("opening_video_player")
            ExoPlayerDialog.show(requireActivity().supportFragmentManager)
        }

        stationsView.apply {
            adapter = stationsAdapter
        }

        playlistImageView.setOnClickListener {
            analytics.action("opening_playlist")
            PlaylistDialog.show(
                requireActivity().supportFragmentManager,
                viewModel.selectedRegionStation.value
            )
        }

        playImageView.setOnClickListener {
            viewModel.play()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted track refreshes the cover image, artist and song text together.
        viewModel.mediaState.observe(viewLifecycleOwner) { currentTrack ->
            with(currentTrack) {
                binding.songImageView.loadImage(
                    url = currentTrack.imageUrl,
                )
                binding.artistView.text = currentTrack.artist
                binding.songView.text = currentTrack.song
            }
        }

        viewModel.token.observe(viewLifecycleOwner) {
            // Mirrors the logic in onViewCreated, so a later login or logout emitted by the view
            // model also updates both buttons and the username.
            val isValid = it.isNullOrEmpty().not()
            binding.logout.isVisible = isValid
            binding.loginToAccount.isVisible = isValid.not()
            if (isValid) viewModel.getUserInfo()
        }

        viewModel.username.observe(viewLifecycleOwner) {
            binding.userName.text = it
        }

        viewModel.playbackState.observe(viewLifecycleOwner) {
            // Shows the pause icon while playing and the play icon otherwise.
            binding.playImageView.setImageResource(
                if (it.isPlaying) R.drawable.ic_pause else R.drawable.ic_play_circle
            )
        }

        viewModel.selectedRegionStation.observe(viewLifecycleOwner) {
            // A null selection blanks both frequency and city.
            binding.frequencyLayout.frequencyView.text = it?.frequency ?: ""
            binding.frequencyLayout.cityView.text = it?.title ?: ""
        }

        viewModel.stations.observe(viewLifecycleOwner) { stations ->
            stationsAdapter.submitList(stations)
            // The header shows the first station flagged isSelected. If no station is flagged, it
            // is blank.
            binding.stationTitleView.text = stations.find { it.isSelected }?.title ?: ""
        }

        viewModel.showAdUi.observe(viewLifecycleOwner) { visible ->
            binding.adsLayout.isVisible = visible
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies ad visibility from the latest showAdUi value when the screen resumes. A null
        // value counts as hidden through orFalse.
        binding.adsLayout.isVisible = viewModel.showAdUi.value.orFalse()
    }
}
