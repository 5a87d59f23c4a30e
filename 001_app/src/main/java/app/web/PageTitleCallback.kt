package app.web

import android.webkit.WebView

import com.teltatix.app.R
import com.teltatix.app.web.WebActivity

/**
 * This function is called whenever the web page title resource is available.
 */
class PageTitleCallback(val activity: WebActivity) : (String) -> Unit {
    /**
     * Runs on every finished page and installs a new progress client on the webView each time.
     */
    override operator fun invoke(pageTitle: String) {
        // Only use the page title when the intent provides none.
        val intentTitle = activity.intent?.getStringExtra("pageTitle")
        if (intentTitle == null || intentTitle.isBlank()) {
            activity.binding?.appBarInclude?.title?.text = pageTitle
        }
        activity.findViewById<WebView>(R.id.webView).webChromeClient = WebChromeProgressClient(activity)
    }
}
