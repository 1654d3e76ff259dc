/*
 * Shows one web page inside the app, under a toolbar with back and share buttons. Callers build
 * the launch intent with the companion factories, which put the target URL and title into extras.
 * loadUrl then creates a WebView in the container, sets it up, wires the buttons and loads the URL
 * from those extras. The WebView exists only between start and stop: onStop destroys it and nulls
 * mWebView, and onResume rebuilds it when that field is null, so the page reloads from the intent
 * URL on return. Back presses, from the key or the toolbar icon, first walk the WebView history
 * and only then leave the activity.
 */
package ru.cymeza.newradio.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.flurry.android.FlurryAgent
import ru.cymeza.newradio.R

class WebViewActivity : NewRadioMvpActivity() {

    companion object {
        private const val URL_NEWS =  "https://station.example/news-lite/"
        private const val URL_BASE_NEWS =  "https://station.example/news/"
        private const val URL_USER_AGREEMENT = "https://station.example/radio-station/politic?lite=true"
        private const val URL_USER_ADVER = "https://station.example/radio-station/advertising?lite=true"
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        /**
         * Appends the slug to the lite news path, so slug "abc" gives URL_NEWS followed by "abc".
         * The share button later swaps that prefix for URL_BASE_NEWS.
         */
        fun newIntentNews(context: Context?, slug: String, title: String): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(ARG_URL, URL_NEWS + slug)
                .putExtra(ARG_TITLE, title)
        }
        fun newIntentPolitic(context: Context?, title: String): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(ARG_URL, URL_USER_AGREEMENT)
                .putExtra(ARG_TITLE, title)
        }
        fun newIntentAdver(context: Context?, title: String): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(ARG_URL, URL_USER_ADVER)
                .putExtra(ARG_TITLE, title)
        }
    }

    /**
     * Null before the first loadUrl and after destroyWebView; onResume and onBackPressed both rely
     * on that.
     */
    private var mWebView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        loadUrl()
    }

    private fun loadUrl() {
        // Built from the application context and added to the container in code, so destroyWebView
        // can drop it and a later loadUrl can add a fresh one.
        mWebView = WebView(applicationContext).also {
            findViewById<FrameLayout>(R.id.container).addView(it)
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            it.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Inside also only "it" is rebound, so "this" is still the activity. Cookies are
            // cleared every time loadUrl runs.
            clearCookies(this)
            // Uses hardware layers from KitKat on and software layers on older releases.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } else {
                it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }

            // The inner client below keeps every link navigation inside this WebView.
            it.webViewClient = WebViewClient()

            // Consumes only a back key-down while history exists. Any other key, the key-up event,
            // or back on the first page returns false, so the activity handles it.
            it.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val webView = v as WebView
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> if (webView.canGoBack()) {
                            webView.goBack()
                            Log.d("WVA_TAG", "back 1")
                            return@setOnKeyListener true
                        }
                    }
                }
                false
            }

            val url = intent?.getStringExtra(ARG_URL)
            findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                this.onBackPressed()
            }

            findViewById<ImageView>(R.id.ivShare).setOnClickListener {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The share text is the title, a newline and the URL with the lite prefix
                    // replaced, so ".../news-lite/abc" is sent as ".../news/abc". Policy and
                    // advertising URLs lack that prefix and go out unchanged.
                    putExtra(
                        Intent.EXTRA_TEXT, "${intent.getStringExtra(ARG_TITLE)}" +
                                "\n " +
                                "${intent?.getStringExtra(ARG_URL)?.replace(URL_NEWS, URL_BASE_NEWS)}"
                    )
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, "Поделиться")
                startActivity(shareIntent)
            }

            Log.i("LogUrl", url.toString())
            it.loadUrl(url.toString())
        }
    }

    private fun clearCookies(context: Context) {
        // API 22 and later remove cookies asynchronously and then flush them to storage. Older
        // releases wrap the removal in a CookieSyncManager session so the change gets synced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMgr = CookieSyncManager.createInstance(context)
            cookieSyncMgr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMgr.stopSync()
            cookieSyncMgr.sync()
        }
    }

    override fun onStart() {
        super.onStart()
        FlurryAgent.onStartSession(this)
    }
    override fun onStop() {
        super.onStop()
        // Destroying here frees the WebView while the activity is hidden. onResume then rebuilds
        // it, so the browsing history is lost.
        destroyWebView()
        FlurryAgent.onEndSession(this)
    }

    override fun onResume() {
        super.onResume()
        // On first start onCreate has already built the view, so this runs only after onStop has
        // set mWebView to null.
        if (mWebView == null) loadUrl()
    }

    private fun destroyWebView() {
        mWebView?.also {
            it.removeAllViewsInLayout()
            it.destroy()
        }
        // Empties the container so the next loadUrl does not stack a second WebView.
        findViewById<FrameLayout>(R.id.container).removeAllViews()
        mWebView = null
    }

    /**
     * Both overloads load the requested URL in the same view and return true, so links never leave
     * the app. Older Android releases call the String overload.
     */
    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }
    }

    override fun onBackPressed() {
        // Follows the same rule as the key listener and is also reached from the toolbar back
        // icon: step back in page history if possible, otherwise close.
        if (this.mWebView?.canGoBack() == true) {
            this.mWebView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
