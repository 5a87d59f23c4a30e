/*
 * On success it passes the UseReturnCouponRequest it receives to the ReturnCouponCallback's
 * onSuccess, rather than a server response body.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.request.UseReturnCouponRequest
import app.clicklisteners.ReturnCouponCallback

internal class UseReturnCouponsSuccessHandler(
    private val callback: ReturnCouponCallback
) : (UseReturnCouponRequest) -> Unit {

    override fun invoke(request: UseReturnCouponRequest) {
        callback.onSuccess(request)
    }
}
