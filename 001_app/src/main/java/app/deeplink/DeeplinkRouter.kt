package app.deeplink

import android.app.Activity
import android.content.Intent
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.kyc_v2.guide.GuideFotoMerchantActivity

/**
 * Routes a link that opened the app: the app's own photo-guide links (…://belriTo/<guide>) to the
 * photo guide named by the link's path, any other link to the home screen, which shows the linked
 * page.
 */
class DeeplinkRouter(private val activity: Activity) {

    /** Throws IllegalArgumentException when the intent carries no link. */
    fun dispatch(intent: Intent) {
        val link = intent.data ?: throw IllegalArgumentException("No link to dispatch")
        if (link.host == "belriTo") {
            activity.startActivity(
                Intent(activity, GuideFotoMerchantActivity::class.java)
                    .putExtra("kycMerchantLink", link.path)
            )
            return
        }
        activity.startActivity(
            Intent(activity, HomeActivity::class.java)
                .putExtra("notificationExtra", link.toString())
                .putExtra("notificationType", "webNotification")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
