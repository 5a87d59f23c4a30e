/*
 * Coupon redemption request that pairs a reward item id with nested coupon properties.
 */
package com.teltatix.app.stilib.data.model.request

data class ReedemCouponRequest(
    val itemProperties: ItemProperties? = null,
    val rewardItemId: String? = null
) {
    data class ItemProperties(
        val type: String? = null,
        val couponPromoId: String? = null
    )
}
