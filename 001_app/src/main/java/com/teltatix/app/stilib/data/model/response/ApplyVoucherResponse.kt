/*
 * Wraps an optional Data block of four nullable amounts: transaction, discount, admin fee and
 * final total.
 */
package com.teltatix.app.stilib.data.model.response

data class ApplyVoucherResponse(
    val data: Data? = null
    ) {
    data class Data(
        val trxAmount: Double? = null,
        val discountAmount: Double? = null,
        val adminFee: Double? = null,
        val finalAmount: Double? = null
    )
}
