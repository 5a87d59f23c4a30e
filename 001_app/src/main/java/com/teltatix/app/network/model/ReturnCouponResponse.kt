/*
 * Pairs a page of coupons with its paging metadata; either may be null.
 */
package com.teltatix.app.network.model

data class ReturnCouponResponse(
    val data: List<ReturnCoupon>? = null,
    val metadata: ReturnCouponMetaData? = null
)
