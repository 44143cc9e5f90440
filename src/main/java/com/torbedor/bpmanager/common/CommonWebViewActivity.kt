/*
 * Shows a web page in a WebView under a toolbar, with the title and URL taken from intent extras.
 * The toolbar is pushed below the status bar, and its back arrow finishes the activity. Links
 * followed inside the page load in the same WebView. A main-frame load error reveals an error
 * layer, whose button hides the layer and reloads the URL from the intent.
 */
package com.torbedor.bpmanager.common

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.torbedor.bpmanager.BaseActivity
import com.torbedor.bpmanager.databinding.ActivityCommonWebviewBinding
import com.tencent.mm.opensdk.utils.Log
import statusbar.StatusBarUtils
import web.ProgressWebChromeClient

class CommonWebViewActivity : BaseActivity() {

    companion object {
        private const val EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE"
        private const val EXTRA_KEY_URL = "EXTRA_KEY_URL"
    }

    private lateinit var binding: ActivityCommonWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommonWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.toolbar.layoutParams as RelativeLayout.LayoutParams).also {
            // The toolbar is offset by the status bar height so the status bar does not cover it,
            // and the params are assigned back to request a new layout.
            it.topMargin = StatusBarUtils.getStatusBarHeight(this)
        }.also {
            binding.toolbar.layoutParams = it
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        if (intent == null) return

        if (intent.getStringExtra(EXTRA_KEY_TITLE) != null) {
            binding.toolbar.title = intent.getStringExtra(EXTRA_KEY_TITLE)
        }

        if (intent.getStringExtra(EXTRA_KEY_URL) != null) {
            val url = intent.getStringExtra(EXTRA_KEY_URL)

            // Colour 0 is fully transparent, so the views behind the WebView show until the page
            // paints.
            binding.webView.setBackgroundColor(0)
            // With no caching, each load and each retry fetches fresh content.
            binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.mediaPlaybackRequiresUserGesture = false
            binding.webView.webChromeClient =
                ProgressWebChromeClient(
                    this,
                    binding.containerView
                )
            binding.webView.webViewClient = UrlWebViewClient()

            if (url != null) {
                binding.webView.loadUrl(url)
            }

            // A retry reloads the URL from the intent, not the last page the user navigated to.
            binding.networkErrorButton.setOnClickListener {
                binding.networkErrorLayer.visibility = View.INVISIBLE
                if (url != null) {
                    binding.webView.loadUrl(url)
                }
            }
        }
    }

    inner class UrlWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true after loading the URL here keeps navigation inside this WebView
            // instead of passing it to another app.
            view.loadUrl(url)
            return true
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            Log.e("MyTest", "errorCode:${error.errorCode}");
            // Only main-frame failures show the error layer; a failed image or script leaves the
            // page visible.
            if (request.isForMainFrame) {
                binding.networkErrorLayer.visibility = View.VISIBLE
            }
        }
    }
}
