/*
 * Chrome client that copies each WebView progress value into the activity's progressWeb bar,
 * looking the bar up by id on every callback.
 */
package app.web2

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.web.WebActivity

class ProgressChromeClient(private val activity: WebActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.findViewById<ProgressBar>(R.id.progressWeb).progress = newProgress
    }
}
