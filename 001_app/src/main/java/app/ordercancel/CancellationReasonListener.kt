/*
 * On every reason change, enables the continue-cancellation button exactly when the activity's own
 * validity check passes, so the button state follows the activity, not the passed text.
 */
package app.ordercancel

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.home.order_detail.order_cancellation.OrderCancellationReasonActivity

class CancellationReasonListener(
    private val activity: OrderCancellationReasonActivity
) : (String) -> Unit {
    override fun invoke(reason: String) {
        (activity.getCachedView(R.id.button_continue_cancellation) as AppCompatButton).isEnabled =
            activity.isReasonValid()
    }
}
