/*
 * Shows one news item in a dialog. show opens it with the item's guid as an argument, and the view
 * model is built with that guid and emits the matching item. For each non-null emission, initView
 * logs an analytics action, reformats the publication date, loads the enclosure image and renders
 * the HTML content in the WebView with an injected style block. The close view dismisses the
 * dialog.
 */
package com.quatetro.newradio.presentation.dialog.news_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import coil.load
import coil.size.Scale

import com.quatetro.newradio.databinding.DialogNewsDetailBinding
import com.quatetro.newradio.presentation.base.BaseDialog
import com.quatetro.newradio.utils.spToPx

import java.text.SimpleDateFormat
import java.util.Locale

class NewsDetailDialog : BaseDialog<DialogNewsDetailBinding>(){

    /**
     * A missing guid argument becomes an empty string instead of throwing.
     */
    val viewModel : NewsDetailViewModel by viewModel{ parametersOf(requireArguments().getString(GUID).orEmpty()) }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNewsDetailBinding {
        return DialogNewsDetailBinding.inflate(inflater, container, false)
    }

    override fun DialogNewsDetailBinding.initView() {
        closeView.setOnClickListener { dismiss() }
        viewModel.news.observe(viewLifecycleOwner){ newsItem ->
            if (newsItem == null) return@observe
            analytics.action("opening_news", "news" to newsItem.title)
            val inputFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
            // A pubDate that is null, unparsable or in another layout leaves date null, so the
            // date text shows empty.
            val date = runCatching { inputFormat.parse(newsItem.pubDate) }.getOrNull()
            // The output uses Russian month names and 24-hour time.
            val outputFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale("ru","RU"))
            pubDateView.text = date?.let { outputFormat.format(it) }.orEmpty()
            imageView.load(newsItem.enclosure?.url)
            {scale(Scale.FILL)
                crossfade(true)
            }
            titleView.text = newsItem.title
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled  = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            // The font size is 18 sp converted to pixels by spToPx, and the rule applies to every
            // element.
            val styleTag = "<style>img{width:100%;display:block;}*{width:100%;font-size:${spToPx(requireContext(), 18f)}px}a{color:black}iframe{width:100%; height:auto; aspect-ratio:16/9;}</style>"
            // The base URL is null, and non-breaking space entities are turned into plain spaces
            // before loading.
            webView.loadDataWithBaseURL(null, styleTag + newsItem.content.replace("&nbsp;"," "),
                "text/html",
                "UTF-8", null)
        }
    }

    companion object{
        private const val GUID = "guid"

        fun show(fm: FragmentManager?, guid: String) =
            fm?.let {
                NewsDetailDialog().apply { arguments = bundleOf(GUID to guid) }.show(fm,NewsDetailDialog::class.java.name)
            }
    }
}
