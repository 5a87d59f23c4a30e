/*
 * Implements the external KYC route by starting WebActivity from the given context, passing the
 * URL and page title as "webUrl" and "pageTitle" extras.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import com.teltatix.app.stilib.ui.activity.web.WebActivity

class WebActivityLauncher : KycExternalRoute {
    override fun openWebPage(context: Context, pageTitle: String, url: String) {
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtra("webUrl", url)
            putExtra("pageTitle", pageTitle)
        }
        context.startActivity(intent)
    }
}
