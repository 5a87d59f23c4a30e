/*
 * Adapts a ReturnCouponCallback to an (ApiError) -> Unit function, forwarding every error to
 * onError.
 */
package app.callbacks

import app.clicklisteners.ReturnCouponCallback

class UseReturnCouponFailureCallback(
    private val callback: ReturnCouponCallback
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
