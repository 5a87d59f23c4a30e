/*
 * Wraps one Data object of amounts; discountAmount is typed Any, unlike the other amounts, which
 * are Double.
 */
package com.teltatix.app.network.model.response

data class CancelPromoResponse(
    val data: Data? = null
) {
    data class Data(
        val trxAmount: Double? = null,
        val finalAmount: Double? = null,
        val discountAmount: Any? = null,
        val adminFee: Double? = null
    )
}
