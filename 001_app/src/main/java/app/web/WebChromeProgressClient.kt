package app.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.teltatix.app.R
import com.teltatix.app.web.WebActivity

/**
 * This WebChromeClient subclass allows us to respond to changes to the
 * `progress` property of the WebView.
 */
class WebChromeProgressClient(val activity: WebActivity) : WebChromeClient() {
    /**
     * newProgress runs 0 to 100, matching the ProgressBar default maximum.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.findViewById<ProgressBar>(R.id.progressWeb).progress = newProgress
    }
}
