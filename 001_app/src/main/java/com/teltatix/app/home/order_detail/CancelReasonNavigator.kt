/*
 * Opens the cancellation reason screen for the activity's order, sending its orderId as an extra,
 * or -1 when orderId is null.
 */
package com.teltatix.app.home.order_detail

import android.content.Intent
import com.teltatix.app.home.order_detail.order_cancellation.OrderCancellationReasonActivity

class CancelReasonNavigator(
    private val activity: OrderDetailsActivity
) : Function0<Unit> {

    override fun invoke() {
        val orderId = activity.orderId ?: -1
        Intent(activity, OrderCancellationReasonActivity::class.java).apply {
            putExtra("orderId", orderId)
            activity.startActivity(this)
        }
    }
}
