/*
 * Shows the digital signature provisions page in a WebView under a localized title. On newer API
 * levels it clears the WebView's history and cache, shows a loading dialog and fits the page to
 * the screen width. On older levels it loads the same page through LoadInPlaceWebViewClient
 * without a dialog.
 */
package com.teltatix.app.auth.privy

import android.os.Build
import android.os.Bundle
import android.webkit.WebViewClient
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import kotlinx.android.synthetic.main.activity_privy_consent.*
import privy.CompletableCallback
import app.privy.web.LoadInPlaceWebViewClient
import app.privy.web.PrivyChromeClient

@AndroidEntryPoint
class PririVikActivity : CompletableCallback() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews and any webView access, since the synthetic webView property
        // is resolved from this layout.
        setContentView(R.layout.activity_privy_consent)
        initViews()
        val title = resources.getString(R.string.text_digital_signature_provisions)
        setupTitle(title)

        // True on API 23 and above, since LOLLIPOP_MR1 is 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
            && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
        ) {
            webView.clearHistory()
            webView.clearCache(true)

            val message = getString(R.string.please_wait_)
            if (!isFinishing) {
                // Reuses an existing loadingDialog and skips show() if it is already visible.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(this).apply {
                        this.message = message
                    }
                }
                loadingDialog?.let { dialog ->
                    if (!dialog.isShowing) {
                        loadingDialog?.show()
                    }
                }
            }

            webView.apply {
                // Scale 1, together with overview mode and a wide viewport, zooms out so the
                // page's full width fits the screen.
                setInitialScale(1)
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                webChromeClient = PrivyChromeClient(this@PririVikActivity)
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to a browser.
                webViewClient = WebViewClient()
            }
            webView.loadUrl("https://pages.example/static-pages/ketentuan-tandatangan-digital")
        } else {
            webView.apply {
                webViewClient = LoadInPlaceWebViewClient()
            }
            webView.loadUrl("https://pages.example/static-pages/ketentuan-tandatangan-digital")
        }
    }

}
