/*
 * Function object that, when invoked, builds and shows a guide showcase from string resources,
 * anchored on the activity's action button. The duration argument is not used, and confirming the
 * guide is handled by GuideDismissListener.
 */
package app.orderdetail

import app.showcase.GuideShowcase
import com.teltatix.app.R
import com.teltatix.app.home.order_detail.OrderDetailsActivity

class CashGuideShowcase(
    private val activity: OrderDetailsActivity,
    private val paymentMethod: String?
) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        // The check is an exact, case-sensitive match, so a null or any other payment method shows
        // nothing.
        if (paymentMethod != "Cash") return
        GuideShowcase.Builder(activity).apply {
            title = activity.getString(R.string.change_schedule_date_title_showcase)
            message = activity.getString(R.string.change_schedule_date_message_showcase)
            target = activity.button_action
            shape = 2
            titleSize = 12
            messageSize = 14
            buttonText = activity.getString(R.string.understand)
            alignment = 2
            callback = GuideDismissListener(activity)
            style = 5
        }
            .build()
            .show()
    }
}
