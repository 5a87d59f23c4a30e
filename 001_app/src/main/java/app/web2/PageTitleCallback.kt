/*
 * Callback given a page title: it shows the title in the app bar only when the launching intent
 * has no non-blank pageTitle extra. Each call then installs a new ProgressChromeClient on the
 * webView.
 */
package app.web2

import android.webkit.WebView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.web.WebActivity

class PageTitleCallback(private val activity: WebActivity) : (String) -> Unit {

    override fun invoke(pageTitle: String) {
        if (activity.intent?.getStringExtra("pageTitle").isNullOrBlank()) {
            activity.binding?.appBar?.titleTextView?.text = pageTitle
        }
        activity.findViewById<WebView>(R.id.webView).webChromeClient =
            ProgressChromeClient(activity)
    }
}
