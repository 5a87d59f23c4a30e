/*
 * Drives a WebView's progress bar and failure handling: the bar shows when a page starts and hides
 * when it finishes or fails, and the finished page's title goes to the title callback. A load
 * error replaces the page with a plain error text. An SSL error cancels the load and shows a
 * network-error dialog. The API 23 error overload filters to main-frame requests and funnels them
 * into the legacy handler.
 */
package app.web

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

import com.teltatix.app.R

import app.lambdas.DialogHelper

class PageWebViewClient(
    val activity: AppCompatActivity,
    val progressBar: ProgressBar,
    onTitleReceived: PageTitleCallback
) : WebViewClient() {
    val onTitleReceived: (String) -> Unit = onTitleReceived

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A page without a title sends an empty string.
        onTitleReceived(view?.title ?: "")
        progressBar.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap)
        progressBar.visibility = View.VISIBLE
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        view?.apply { loadData("ERROR", "text/html", "UTF-8") }
        progressBar.visibility = View.GONE
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
        val alertDialog = DialogHelper.createAlertDialog(
            activity,
            message = activity.getString(R.string.message_network_error)
        )
        alertDialog?.show()
    }

    /**
     * API 23+ overload forwarding main-frame errors to the legacy one. A null error gives code 0, and null
     * description or url become the string "null".
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A null request passes this check, so it is handled as main-frame.
        if (request?.isForMainFrame == false) return
        onReceivedError(view, error?.errorCode ?: 0, error?.description.toString(), request?.url.toString())
    }
}
