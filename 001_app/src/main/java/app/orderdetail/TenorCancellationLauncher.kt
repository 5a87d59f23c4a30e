/*
 * Function object that, when invoked, builds the tenor-cancellation intent from the order's
 * handshake id and order id and launches it through the activity's refreshLauncher.
 */
package app.orderdetail

import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import pos.navigation.LoanRoute

class TenorCancellationLauncher(
    private val activity: OrderDetailsActivity,
    private val response: OrderDetailsByIdResponse
) : () -> Unit {
    override fun invoke() {
        // orderId falls back to -1 when data or orderId is null, while handShakeId is passed as it
        // is, possibly null.
        val intent = LoanRoute.TENOR_CANCELLATION.createIntent(
            activity.applicationContext,
            *arrayOf(
                "handShakeId" to response.data?.handshakeId,
                "orderId" to (response.data?.orderId ?: -1)
            )
        )
        activity.refreshLauncher.launch(intent)
    }
}
