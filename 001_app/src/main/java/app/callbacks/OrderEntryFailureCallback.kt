/*
 * Adapts an OrderEntryCallback to an (ApiError) -> Unit function, forwarding every error to its
 * onError.
 */
package app.callbacks

import app.orderdetail.OrderEntryCallback

class OrderEntryFailureCallback(
    private val callback: OrderEntryCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
