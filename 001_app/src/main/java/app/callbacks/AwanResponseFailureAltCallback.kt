/*
 * Adapts a BuyCouponCallback to an (ApiError) -> Unit function and forwards every error to
 * onError.
 */
package app.callbacks

import app.valtevan.coupon.BuyCouponCallback

class AwanResponseFailureAltCallback(
    private val callback: BuyCouponCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
