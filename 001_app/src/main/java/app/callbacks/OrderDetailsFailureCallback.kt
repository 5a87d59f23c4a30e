/*
 * Adapts an OrderDetailsCallback to an (ApiError) -> Unit function, forwarding every error to
 * onError.
 */
package app.callbacks

import app.orderdetail.OrderDetailsCallback

class OrderDetailsFailureCallback(
    private val callback: OrderDetailsCallback
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
