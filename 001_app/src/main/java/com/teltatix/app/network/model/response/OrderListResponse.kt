/*
 * Pairs one page of orders with paging details and per-status order counts; constructing it with
 * no arguments yields an empty order list and metadata whose fields are all null.
 */
package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.Order

data class OrderListResponse(

    val metadata: MetaData = MetaData(),

    val data: List<Order> = emptyList()

) {
    /**
     * Each field defaults to null, so callers must treat an unset count as absent rather than
     * zero.
     */
    data class MetaData(
        val first: Boolean? = null,
        val last: Boolean? = null,
        val page: Int? = null,
        val totalPages: Int? = null,
        val totalElements: Int? = null,
        val size: Int? = null,
        val newOrders: Int? = null,
        val pendingOrders: Int? = null,
        val processedOrders: Int? = null,
        val inDeliveryOrders: Int? = null,
        val successOrders: Int? = null,
        val cancelledOrders: Int? = null,
        val amountTotal: Double? = null,
        val draftOrders: Int? = null,
    )
}
