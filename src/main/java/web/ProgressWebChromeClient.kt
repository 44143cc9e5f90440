/*
 * The bar is created and added to the container as soon as the client is constructed. After that,
 * every progress callback from the WebView sets both its value and its visibility.
 */
package web

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Shows the page's loading progress as a thin bar along the top of the container; the bar goes
 * away once the page has loaded.
 */
class ProgressWebChromeClient(activity: Activity, container: ViewGroup) : WebChromeClient() {

    private val progressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
        // A maximum of 100 matches the 0 to 100 scale of WebView progress, so newProgress goes in
        // unchanged.
        max = 100
    }

    init {
        // The height is 3 dp in pixels, truncated: at density 2.75 this is 8.25, which becomes 8
        // px.
        container.addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            (3 * activity.resources.displayMetrics.density).toInt()))
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar.progress = newProgress
        // Any value under 100 shows the bar again, so a load that starts after a finished one
        // brings it back.
        progressBar.visibility = if (newProgress >= 100) ProgressBar.GONE else ProgressBar.VISIBLE
    }
}
