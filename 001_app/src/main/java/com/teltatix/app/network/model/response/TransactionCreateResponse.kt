/*
 * Models the reply to creating a transaction: a single nullable payload whose every field is also
 * nullable, so callers must handle any value missing.
 */
package com.teltatix.app.network.model.response

import java.util.Date

data class TransactionCreateResponse(
    val data: Data?
) {
    data class Data(
        val createdAt: Date?,
        val customerId: Int?,
        val id: Int?,
        val merchantId: String?,
        val status: String?,
        val totalBuyAmount: Double?,
        val totalSellAmount: Double?,
        val transactionDate: Date?,
        val updatedAt: Date?
    )
}
