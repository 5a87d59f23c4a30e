/*
 * On any snackbar dismissal, whatever the event code, opens HomeActivity in a fresh task with the
 * cart tab flag and finishes the cancellation screen.
 */
package app.ordercancel

import android.content.Intent
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.order_detail.order_cancellation.OrderCancellationReasonActivity

class HomeRedirectSnackbarCallback(private val activity: OrderCancellationReasonActivity) :
    TSnackbar.Callback() {
    override fun onDismissed(snackbar: TSnackbar?, event: Int) {
        val intent = Intent(activity, HomeActivity::class.java)
        // Clearing the task drops the cancellation flow and earlier screens, so back from home
        // cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("cartTab", true)
        activity.startActivity(intent)
        // Finishing after starting home ends this activity even though the cleared task would
        // remove it anyway.
        activity.finish()
    }
}
