package com.teltatix.app.network.model.request

/**
 * All fields are optional
 *
 * @param promoCode promotion code
 */
data class ApplyVoucherRequest(
        val trxNumber: String? = null,
        val promoCode: String? = null,
        val couponId: String? = null,
)
