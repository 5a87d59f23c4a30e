/*
 * Shows a web page in a WebView. The intent's pageTitle extra goes into the app bar, and its
 * webUrl extra is loaded with JavaScript and DOM storage enabled. A PageWebViewClient receives the
 * progress bar and title callback. The binding lives in a nullable field that is cleared in
 * onDestroy.
 */
package com.teltatix.app.web

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.teltatix.app.R
import app.binding.webview.WebViewBinding
import app.dialog.KycGuideClickListener
import app.web.PageTitleCallback
import app.web.PageWebViewClient

class WebActivity : AppCompatActivity() {

    var binding: WebViewBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so setContentView supplies the root's layout params.
        binding = WebViewBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)
        binding?.let {
            // A missing pageTitle extra shows as the text "null", because toString is called on
            // the null value.
            it.appBarInclude.title.text = intent.getStringExtra("pageTitle").toString()
            findViewById<ImageView>(R.id.crossImageView).setOnClickListener(KycGuideClickListener(4, this))
        }
        findViewById<WebView>(R.id.webView).settings.apply {
            this.javaScriptEnabled = true
            this.defaultTextEncodingName = "utf-8"
            this.domStorageEnabled = true
        }
        findViewById<WebView>(R.id.webView).setBackgroundColor(Color.TRANSPARENT)
        findViewById<WebView>(R.id.webView).webViewClient =
            PageWebViewClient(this, findViewById<ProgressBar>(R.id.progressWeb), PageTitleCallback(this))
        // A missing webUrl extra loads an empty URL.
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra("webUrl") ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the view hierarchy once the activity is destroyed.
        binding = null
    }
}
