/*
 * Shows a live stream's player in a full-screen dialog and keeps it in step with the view model.
 * initView asks the view model to prepare, sets up the player controls, then observes
 * updatePlayer; each emission binds the current player to the view and caches it. A listener
 * forwards play and pause changes back to the view model, and it is attached only while the dialog
 * is resumed. Screen orientation and system bars are switched as the dialog starts, resumes,
 * pauses and stops.
 */
package com.quatetro.newradio.presentation.dialog.player

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.quatetro.newradio.databinding.DialogExoPlayerBinding
import com.quatetro.newradio.presentation.base.BaseDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExoPlayerDialog : BaseDialog<DialogExoPlayerBinding>() {

    /**
     * Null until the first updatePlayer emission, so the listener calls in onResume and onPause do
     * nothing before then.
     */
    private var player: ExoPlayer? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hidden in landscape and shown in any other orientation, rechecked on each configuration
        // change the dialog receives.
        binding.exoPlayerView.isVisible = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * The fullscreen button locks the orientation: true gives landscape and false gives portrait.
     * This replaces the sensor mode set in onResume until the next resume.
     */
    private fun toggleFullscreen(isFullScreen: Boolean) {
        if (!isFullScreen)
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onResume() {
        super.onResume()
        player?.addListener(playerListener)
        // While the dialog is in front, rotation follows the sensor. onPause returns the activity
        // to portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onPause() {
        super.onPause()
        // Play and pause changes reach the view model only between resume and pause.
        player?.removeListener(playerListener)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): DialogExoPlayerBinding {
        return DialogExoPlayerBinding.inflate(inflater,container,false)
    }

    /**
     * Koin supplies this view model lazily on first access.
     */
    val viewModel: ExoPlayerViewModel by viewModel()

    override fun DialogExoPlayerBinding.initView() {
        closeButton.setOnClickListener {
            // Portrait is requested before dismissing, the same as onPause does, so the activity
            // is not left rotated.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            dismiss()
        }
        // prepare runs before the observer is set. The player reaches the view only when
        // updatePlayer emits.
        viewModel.prepare()
        playerView.setFullscreenButtonClickListener { isFullScreen ->
            toggleFullscreen(isFullScreen)
        }
        // Skip and seek buttons are hidden, so only the remaining controller buttons show.
        playerView.setShowNextButton(false)
        playerView.setShowPreviousButton(false)
        playerView.setShowFastForwardButton(false)
        playerView.setShowRewindButton(false)
        playerView.controllerShowTimeoutMs
        observeViewModel()
    }

    private fun observeViewModel(){
        viewModel.updatePlayer.observe(viewLifecycleOwner){
            // The player is re-read on every emission and cached so onResume and onPause can
            // attach and detach the listener; one that arrives while resumed is attached here.
            player = viewModel.getPlayer()
            binding.playerView.player = viewModel.getPlayer()
            if (isResumed) player?.addListener(playerListener)
        }
    }

    /**
     * Each isPlaying change goes to the view model, which starts or pauses the wrapper and logs an
     * analytics action when playback starts.
     */
    var playerListener: Player.Listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            viewModel.play(isPlaying)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full size and the system bars are hidden on every start.
        // onStop shows the bars again.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            hideSystemUI(this)
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.apply {
            showSystemUI(this)
        }
    }
    private fun hideSystemUI(window: Window) {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Hidden bars can be brought back briefly with a swipe.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

        // Insets are passed through unchanged
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            if (!insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                insets.isVisible(WindowInsetsCompat.Type.statusBars())
            }
            insets
        }
    }

    private fun showSystemUI(window: Window) {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        // Insets are passed through unchanged
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            if (!insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                insets.isVisible(WindowInsetsCompat.Type.statusBars())
            }
            insets
        }
    }
    companion object{
        /**
         * If fm is null, nothing is shown and null is returned. The binding class name serves as
         * the fragment tag.
         */
        fun show(fm: FragmentManager?) = fm?.run {
            ExoPlayerDialog().show(this, DialogExoPlayerBinding::class.java.name)
        }
    }
}
