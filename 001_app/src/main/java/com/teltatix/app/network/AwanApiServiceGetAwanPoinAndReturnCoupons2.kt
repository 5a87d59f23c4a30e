/*
 * Success side of the combined coupon request: a Pair shaped like
 * AwanApiServiceGetAwanPoinAndReturnCoupons1's result is handed whole, without unpacking, to
 * onSuccess of the wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.ReturnCouponResponse
import com.teltatix.app.network.model.response.CouponUsedResponse

class AwanApiServiceGetAwanPoinAndReturnCoupons2(
    private val callback: ResultCallback<Pair<CouponUsedResponse, ReturnCouponResponse>>
) : Function1<Pair<CouponUsedResponse, ReturnCouponResponse>, Unit>
{
    override fun invoke(result: Pair<CouponUsedResponse, ReturnCouponResponse>) = callback.onSuccess(result)
}
