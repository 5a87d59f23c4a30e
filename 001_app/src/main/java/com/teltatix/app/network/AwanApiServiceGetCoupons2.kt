/*
 * Error side of coupon loading: each ApiError it receives is passed, unchanged, to onError of the
 * wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.CouponUsedResponse

class AwanApiServiceGetCoupons2(private val callback: ResultCallback<CouponUsedResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
