/*
 * Adapts an OrderEntryCallback to an (OrderEntryResponse) -> Unit function, passing each response
 * straight to onSuccess unchanged.
 */
package app.callbacks

import com.teltatix.app.network.model.response.cart.OrderEntryResponse
import app.orderdetail.OrderEntryCallback

class OrderEntrySuccessCallback(
    private val callback: OrderEntryCallback
) : (OrderEntryResponse) -> Unit {

    override fun invoke(response: OrderEntryResponse) {
        callback.onSuccess(response)
    }
}
