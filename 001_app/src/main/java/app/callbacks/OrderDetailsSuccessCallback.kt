/*
 * Adapts an OrderDetailsCallback to an (OrderDetailsByIdResponse) -> Unit function, passing each
 * response straight to onSuccess.
 */
package app.callbacks

import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import app.orderdetail.OrderDetailsCallback

class OrderDetailsSuccessCallback(
    private val callback: OrderDetailsCallback
) : (OrderDetailsByIdResponse) -> Unit {

    override fun invoke(response: OrderDetailsByIdResponse) {
        callback.onSuccess(response)
    }
}
