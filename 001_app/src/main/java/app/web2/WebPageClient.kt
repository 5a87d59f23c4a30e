/*
 * WebViewClient that shows the progress bar when a page starts loading and hides it when the page
 * finishes or fails. On finish it passes the page title to titleCallback. Load errors replace the
 * page with a fixed ERROR body. SSL errors cancel the load and show a network-error dialog.
 */
package app.web2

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
import app.lambdas.DialogHelper
import com.teltatix.app.R

class WebPageClient(
    private val activity: androidx.appcompat.app.AppCompatActivity,
    private val progressBar: ProgressBar,
    private val titleCallback: (String) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or a null title gives the callback an empty string.
        titleCallback(view?.title ?: "")
        progressBar.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar.visibility = View.VISIBLE
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // The failed content is replaced with the literal body "ERROR", and the bar is hidden
        // because the failed load may not reach onPageFinished normally.
        view?.loadData("ERROR", "text/html", "UTF-8")
        progressBar.visibility = View.GONE
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling the handler stops the load instead of proceeding past the certificate error.
        handler?.cancel()
        // The dialog helper's result may be null, so show is called only when a dialog was
        // created.
        DialogHelper.createAlertDialog(activity, null, activity.getString(R.string.message_network_error))?.show()
    }

    /**
     * Forwards main-frame errors to the legacy overload so both API levels share one error path.
     * The error code becomes 0 when error is null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Sub-resource errors are dropped here, while a null request is still forwarded.
        if (request != null && !request.isForMainFrame) return
        // A null description or URL reaches the legacy overload as the string "null", through
        // toString.
        onReceivedError(view, error?.errorCode ?: 0, error?.description.toString(), request?.url.toString())
    }
}
