/*
 * Shows the page at the webUrl extra in a WebView, with the pageTitle extra in the app bar and a
 * SalesHelpsDismissListener on the cross image. onCreate turns on JavaScript and DOM storage and
 * installs a WebPageClient, given the progress bar and a PageTitleCallback, before loadUrl runs.
 * onDestroy drops the binding.
 */
package com.teltatix.app.stilib.ui.activity.web

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityWebBinding
import app.listeners.SalesHelpsDismissListener
import app.web2.PageTitleCallback
import app.web2.WebPageClient
import com.teltatix.app.R

class WebActivity : AppCompatActivity() {

    var binding: ActivityWebBinding? = null
    var viewCache = LinkedHashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)

        binding?.let {
            // A missing extra shows the text "null", since toString on a null String? returns that
            // word.
            it.appBar.titleTextView.text = intent.getStringExtra("pageTitle").toString()
            findCachedView<ImageView>(R.id.crossImageView).setOnClickListener(
                SalesHelpsDismissListener(1, this)
            )
        }

        val settings = findCachedView<WebView>(R.id.webView).settings
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "utf-8"
        settings.domStorageEnabled = true

        findCachedView<WebView>(R.id.webView).setBackgroundColor(Color.TRANSPARENT)
        // The client is set before loadUrl so it sees the first page load.
        findCachedView<WebView>(R.id.webView).webViewClient = WebPageClient(
            this,
            findCachedView<ProgressBar>(R.id.progressWeb),
            PageTitleCallback(this)
        )
        // A missing extra loads an empty URL.
        findCachedView<WebView>(R.id.webView).loadUrl(intent.getStringExtra("webUrl") ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    // Looks a view up by id once and keeps it for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                // Only found views are stored, so an unknown id is looked up again on every call.
                viewCache[id] = view
            }
        }
        return view as T
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
