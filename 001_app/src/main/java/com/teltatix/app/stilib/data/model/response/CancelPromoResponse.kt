/*
 * Models a promo-cancellation result whose amounts may all be absent; discountAmount is untyped,
 * so readers must check its runtime type.
 */
package com.teltatix.app.stilib.data.model.response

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
