/*
 * Opens a URL in WebActivity, titled with the activity's current title.
 */
package com.teltatix.app.stilib.presentation.activity.postempo

import android.content.Intent
import com.teltatix.app.stilib.ui.activity.web.WebActivity

internal class OpenWebPage(
    private val activity: PosTempoActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        with(activity) {
            Intent(applicationContext, WebActivity::class.java).apply {
                putExtra("webUrl", url)
                // Inside with(activity), title resolves to PosTempoActivity's own title.
                putExtra("pageTitle", title)
                startActivity(this)
            }
        }
    }
}
