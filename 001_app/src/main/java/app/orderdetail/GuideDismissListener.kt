/*
 * Dialog callback for the guide showcase: confirming stores true under
 * "guideViewChangeScheduleDate" in the activity's preferences, and dismissing does nothing.
 */
package app.orderdetail

import app.callback2.DialogCallback
import com.teltatix.app.home.order_detail.OrderDetailsActivity

class GuideDismissListener(
    private val activity: OrderDetailsActivity
) : DialogCallback {
    override fun onConfirm() {
        activity.preferences.preferences.edit().putBoolean("guideViewChangeScheduleDate", true).apply()
    }
    override fun onDismiss() {}
}
