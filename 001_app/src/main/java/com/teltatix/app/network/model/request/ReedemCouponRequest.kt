/*
 * Coupon redemption payload naming the reward item plus its properties.
 */
package com.teltatix.app.network.model.request

data class ReedemCouponRequest(
    val itemProperties: ItemProperties? = null,
    val rewardItemId: String? = null
) {
    /**
     * Item properties given as a type and a coupon promo id.
     */
    data class ItemProperties(
        val type: String? = null,
        val couponPromoId: String? = null
    )
}
