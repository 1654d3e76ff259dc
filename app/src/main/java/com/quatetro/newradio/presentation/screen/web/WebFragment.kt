/*
 * Creates a page that loads a url passed in through its arguments bundle: newInstance stores the
 * url under a key, and onViewCreated reads it back.
 */
package com.quatetro.newradio.presentation.screen.web

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quatetro.newradio.R
import com.quatetro.newradio.databinding.FragmentWebBinding

/**
 * A menu page that shows the web page at its url.
 */
class WebFragment : Fragment(R.layout.fragment_web) {

    private val binding by viewBinding(FragmentWebBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient makes followed links load inside this WebView instead of being
            // handed to another app.
            webViewClient = WebViewClient()
            // If the bundle lacks the key, orEmpty turns the null into an empty string.
            loadUrl(requireArguments().getString(URL).orEmpty())
        }
    }

    companion object {
        private const val URL = "url"

        fun newInstance(url: String) = WebFragment().apply { arguments = bundleOf(URL to url) }
    }
}
