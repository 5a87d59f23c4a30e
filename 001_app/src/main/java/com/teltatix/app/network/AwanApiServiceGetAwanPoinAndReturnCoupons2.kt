package com.teltatix.app.network

import api.ResponseCallback
import com.teltatix.app.network.model.ReturnCouponResponse
import com.teltatix.app.network.model.response.CouponUsedResponse

/**
 * Delivers the combined coupon pair to onSuccess; first is CouponUsedResponse, second is
 * ReturnCouponResponse.
 */
class AwanApiServiceGetAwanPoinAndReturnCoupons2(
    private val callback: ResponseCallback<Pair<CouponUsedResponse, ReturnCouponResponse>>
) : Function1<Pair<CouponUsedResponse, ReturnCouponResponse>, Unit>
{
    override fun invoke(result: Pair<CouponUsedResponse, ReturnCouponResponse>) = callback.onSuccess(result)
}
