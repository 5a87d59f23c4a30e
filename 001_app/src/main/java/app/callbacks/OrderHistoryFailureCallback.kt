/*
 * Adapts an OrderHistoryCallback to an (ApiError) -> Unit function, forwarding every error to its
 * onError.
 */
package app.callbacks

import zenrovia.OrderHistoryCallback

class OrderHistoryFailureCallback(
    private val callback: OrderHistoryCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
