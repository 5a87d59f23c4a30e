/*
 * Success side of coupon loading: each CouponUsedResponse is passed, unchanged, to onSuccess of
 * the wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.CouponUsedResponse

class AwanApiServiceGetCoupons1(private val callback: ResultCallback<CouponUsedResponse>) :
    Function1<CouponUsedResponse, Unit>
{
    override fun invoke(response: CouponUsedResponse) = callback.onSuccess(response)
}
