/*
 * Shows the digital-signature provisions page in the layout's WebView under a toolbar title. On
 * newer API levels it clears the WebView's history and cache, shows a progress dialog, sets a
 * zoomed-out wide-viewport layout and attaches PrivyWebChromeClient with a plain WebViewClient
 * before loading the page. On older levels it only attaches PrivyWebViewClient and loads the same
 * page.
 */
package com.teltatix.app.stilib.ui.activity.privy

import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import privy.BasePrivyActivity
import privy.PrivyWebChromeClient
import privy.PrivyWebViewClient
import app.ui.progress.ProgressDialog

@AndroidEntryPoint
class PririVikActivity : BasePrivyActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privy_consent)
        setupToolbar()
        setToolbarTitle(this.resources.getString(R.string.text_digital_signature_provisions))
        // Taken together, the two tests pass only for API 23 and above, so API 22 and below get no
        // progress dialog and no scaling.
        if (Build.VERSION.SDK_INT > 22 && Build.VERSION.SDK_INT > 21) {
            findViewById<WebView>(R.id.webView).clearHistory()
            findViewById<WebView>(R.id.webView).clearCache(true)
            val waitMessage = this.getString(R.string.please_wait_)
            // No dialog is shown once the activity is finishing. An existing dialog is reused, and
            // show() is skipped while it is already visible.
            if (!isFinishing) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(this).apply { message = waitMessage }
                }
                val progressDialog = progressDialog
                if (progressDialog != null && !progressDialog.isShowing) {
                    this.progressDialog?.show()
                }
            }
            // Scale 1 with overview mode and a wide viewport opens the page fully zoomed out to
            // the screen width.
            findViewById<WebView>(R.id.webView).setInitialScale(1)
            findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
            findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
            findViewById<WebView>(R.id.webView)
                .webChromeClient = PrivyWebChromeClient(this)
            findViewById<WebView>(R.id.webView)
                .webViewClient = WebViewClient()
            findViewById<WebView>(R.id.webView)
                .loadUrl("https://lender.example/static-pages/ketentuan-tandatangan-digital")
        } else {
            findViewById<WebView>(R.id.webView).webViewClient = PrivyWebViewClient()
            findViewById<WebView>(R.id.webView)
                .loadUrl("https://lender.example/static-pages/ketentuan-tandatangan-digital")
        }
    }
}
