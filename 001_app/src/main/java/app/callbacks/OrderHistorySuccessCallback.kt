/*
 * Adapts an OrderHistoryCallback to an (OrderHistoryResponse) -> Unit function, passing each
 * response straight to onSuccess without change.
 */
package app.callbacks

import com.teltatix.app.network.model.response.cart.OrderHistoryResponse
import zenrovia.OrderHistoryCallback

class OrderHistorySuccessCallback(
    private val callback: OrderHistoryCallback
) : (OrderHistoryResponse) -> Unit {

    override fun invoke(
        response: OrderHistoryResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
