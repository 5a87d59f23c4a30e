/*
 * Stateless singleton that merges a CouponUsedResponse and a ReturnCouponResponse into one Pair,
 * keeping argument order.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.ReturnCouponResponse
import com.teltatix.app.network.model.response.CouponUsedResponse

object AwanApiServiceGetAwanPoinAndReturnCoupons1 :
    Function2<CouponUsedResponse, ReturnCouponResponse, Pair<CouponUsedResponse, ReturnCouponResponse>>
{
    override fun invoke(
        couponResponse: CouponUsedResponse,
        returnCouponResponse: ReturnCouponResponse
    ): Pair<CouponUsedResponse, ReturnCouponResponse> {
        // No copy or check is made, so the Pair's first and second hold the very objects passed
        // in.
        return Pair(couponResponse, returnCouponResponse)
    }
}
