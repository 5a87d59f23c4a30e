/*
 * Request body with a transaction number, promo code and coupon id, all optional.
 */
package com.teltatix.app.stilib.data.model.request

data class ApplyVoucherRequest(
    val trxNumber: String? = null,
    val promoCode: String? = null,
    val couponId: String? = null
)
