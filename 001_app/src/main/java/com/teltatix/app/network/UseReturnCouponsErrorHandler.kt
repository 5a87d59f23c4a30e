/*
 * Passes each ApiError unchanged to a ReturnCouponCallback's onError, so callers can use it as an
 * (ApiError) -> Unit.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.clicklisteners.ReturnCouponCallback

internal class UseReturnCouponsErrorHandler(
    private val callback: ReturnCouponCallback
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
