/*
 * Root screen: inflates its layout, starts PlayerService and shows an event badge while the view
 * model holds an event. Tapping the badge opens a dialog whose WebView loads the event's URL.
 * Between onStart and onStop, it tells both player wrappers in App that the activity is visible.
 */
package com.quatetro.newradio.presentation.root

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.quatetro.newradio.App
import com.quatetro.newradio.databinding.ActivityRootBinding
import com.quatetro.newradio.databinding.DialogEventBinding
import com.quatetro.newradio.domen.model.Event
import com.quatetro.newradio.player.PlayerService
import com.quatetro.newradio.utils.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the navigation graph, starts PlayerService and shows the server event badge.
 */
class RootActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRootBinding
    private val viewModel: RootViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every creation of the activity, including recreation.
        startService(Intent(this, PlayerService::class.java))

        // A payload that could not be read arrives as null and hides the badge
        viewModel.event.observe(this) { event: Event? ->
            binding.eventLayout.isVisible = event != null
            event?.let { binding.eventView.loadImage(it.image) }
        }
        binding.eventLayout.setOnClickListener {
            // The event is read when tapped, so the dialog shows the latest one.
            viewModel.event.value?.let { showEvent(it) }
        }
    }

    /**
     * From here until onStop, the wrappers are told the activity can be seen.
     */
    override fun onStart() {
        super.onStart()
        setWrappersVisibility(true)
    }

    override fun onStop() {
        super.onStop()
        setWrappersVisibility(false)
    }

    /**
     * Both wrappers always get the same flag.
     */
    private fun setWrappersVisibility(isVisible: Boolean) = with(application as App) {
        radioWrapper.setActivityVisibility(isVisible)
        chartsWrapper.setActivityVisibility(isVisible)
    }

    private fun showEvent(event: Event) {
        val dialog = Dialog(this)
        val dialogBinding = DialogEventBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.webView.apply {
            // A WebViewClient makes links open inside this WebView, not in a browser.
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(event.url)
        }
        dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
