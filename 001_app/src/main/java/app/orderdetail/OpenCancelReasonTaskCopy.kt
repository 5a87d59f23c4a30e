/*
 * No-argument task that opens OrderCancellationReasonActivity for one order, with orderId passed
 * as an Int extra under the key orderId.
 */
package app.orderdetail

import android.content.Intent
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.home.order_detail.order_cancellation.OrderCancellationReasonActivity

class OpenCancelReasonTaskCopy(
    val orderId: Int,
    val activity: OrderDetailsActivity
) : () -> Unit {
    override fun invoke(): Unit {
        activity.startActivity(Intent(activity, OrderCancellationReasonActivity::class.java).apply {
            putExtra("orderId", orderId)
        })
    }
}
