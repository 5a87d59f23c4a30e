/*
 * Adapts a RefreshCallback to an (ApiError) -> Unit function and forwards every error to onError.
 */
package app.callbacks

import app.orderdetail.RefreshCallback

class AwanResponseFailureCallback(
    private val callback: RefreshCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
