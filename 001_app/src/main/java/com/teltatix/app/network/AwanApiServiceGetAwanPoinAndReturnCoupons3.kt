/*
 * Error side of the combined coupon request: the callback is typed to the Pair result, but only
 * the ApiError is forwarded, unchanged, to onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.ReturnCouponResponse
import com.teltatix.app.network.model.response.CouponUsedResponse

class AwanApiServiceGetAwanPoinAndReturnCoupons3(
    private val callback: ResultCallback<Pair<CouponUsedResponse, ReturnCouponResponse>>
) : Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
