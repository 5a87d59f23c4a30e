/*
 * Holds one page of transaction records together with paging and total figures. The outer class
 * pairs a list of Data entries with one Metadata block. Every property at every level is nullable,
 * so callers must handle any part being absent.
 */
package com.teltatix.app.network.model.response

import java.util.Date

data class TransactionRecordsResponse(
        val data: List<Data>?,
        val metadata: Metadata?
) {
    data class Metadata(
            val first: Boolean?,
            val last: Boolean?,
            val page: Int?,
            val size: Int?,
            val totalBuyAmount: Double?,
            val totalElements: Int?,
            val totalPages: Int?,
            val totalProfit: Double?,
            val totalSellAmount: Double?
    )

    /**
     * Each entry carries buy and sell totals, customer and store names, and three Date timestamps.
     */
    data class Data(
            val createdAt: Date?,
            val customerId: Int?,
            val id: Int?,
            val merchantId: String?,
            val status: String?,
            val totalBuyAmount: Double?,
            val totalSellAmount: Double?,
            val transactionDate: Date?,
            val updatedAt: Date?,
            val customerName: String?,
            val storeName: String?
    )
}
