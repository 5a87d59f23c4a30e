/*
 * Identifies transaction records by customer, merchant and date; each field may be null.
 */
package com.teltatix.app.network.model.request

data class TransactionRecordRequest(
    val customerId: Int? = null,
    val merchantId: String? = null,
    val transactionDate: String? = null
)
