package privy

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseActivity

/**
 * Dismisses the activity's progress dialog once the page has fully loaded.
 */
class PrivyWebChromeClient(private val activity: BaseActivity<*>) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) activity.dismissProgressDialog()
    }
}

/**
 * Opens every link inside the same web view.
 */
class PrivyWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.loadUrl(request.url.toString())
        return true
    }
}
