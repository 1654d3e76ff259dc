/*
 * Plays the URL passed in the intent extra in a VideoView. Playback starts by itself once the
 * video is prepared, and a back button finishes the screen.
 */
package ru.cymeza.newradio.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ru.cymeza.newradio.databinding.ActivityVideoBinding

/**
 * The city's live video stream; a tap pauses or resumes it.
 */
class VideoActivity : NewRadioMvpActivity() {

    companion object {
        private const val ARG_URL = "url"
        fun newIntent(context: Context, url: String): Intent =
            Intent(context, VideoActivity::class.java).putExtra(ARG_URL, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.videoView.apply {
            // Set before setVideoURI so the listener is in place when preparation completes; it
            // hides the spinner and play icon and then starts playback.
            setOnPreparedListener {
                binding.progressBar.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
                start()
            }
            setVideoURI(Uri.parse(intent.getStringExtra(ARG_URL)))
        }
        binding.flPlay.setOnClickListener {
            val video = binding.videoView
            if (video.isPlaying) video.pause() else video.start()
            // Read after the toggle: pausing a playing video makes isPlaying false, so the play
            // icon shows, and resuming hides it again.
            binding.ivPlay.visibility = if (video.isPlaying) View.GONE else View.VISIBLE
        }
    }
}
