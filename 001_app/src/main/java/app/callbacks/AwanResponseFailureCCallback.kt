/*
 * Adapts an OrderSubmitCallback to an (ApiError) -> Unit function and forwards every error to
 * onError.
 */
package app.callbacks

import app.supplier2.OrderSubmitCallback

class AwanResponseFailureCCallback(
    private val callback: OrderSubmitCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
