package app.deeplink

import android.app.Activity
import android.content.Intent
import com.teltatix.app.home.HomeActivity

/**
 * Routes a link that opened the app to the home screen, which shows the linked page.
 */
class DeeplinkRouter(private val activity: Activity) {

    /** Throws IllegalArgumentException when the intent carries no link. */
    fun dispatch(intent: Intent) {
        val link = intent.data ?: throw IllegalArgumentException("No link to dispatch")
        activity.startActivity(
            Intent(activity, HomeActivity::class.java)
                .putExtra("notificationExtra", link.toString())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
