/*
 * Holds one page of order history entries plus its paging metadata, nested inside a nullable
 * wrapper; every field is nullable and defaults to null, so any level can be built with keys
 * absent.
 */
package com.teltatix.app.network.model.response.cart

import java.util.Date

data class OrderHistoryResponse(
    val data: Data? = null
) {
    data class Data(
        val metadata: Metadata? = null,
        val data: List<DataItem>? = null
    ) {
        /**
         * Fields typed Any? keep whatever value they are given, so callers must check or cast them
         * before use; orderImages may be null and may also hold null items.
         */
        data class DataItem(
            val supplierId: String? = null,
            val scheduledTime: Date? = null,
            val orderId: Int? = null,
            val orderStatus: String? = null,
            val statusString: String? = null,
            val active: Any? = null,
            val employeeId: Any? = null,
            val posOrderId: Any? = null,
            val posId: Any? = null,
            val supplierName: String? = null,
            val orderImages: List<OrderImagesItem?>? = null,
            val scheduleType: String? = null,
            val createdBy: String? = null,
            val merchantId: String? = null,
            val cancelReason: String? = null,
            val scheduleId: Any? = null,
            val order: Any? = null
        ) {
            data class OrderImagesItem(
                val path: String? = null,
                val orderId: Int? = null,
                val id: Int? = null
            )
        }

        /**
         * Paging values for the page in data; nothing here checks them against each other.
         */
        data class Metadata(
            val last: Boolean? = null,
            val size: Int? = null,
            val totalPages: Int? = null,
            val page: Int? = null,
            val first: Boolean? = null,
            val totalElements: Int? = null
        )
    }
}
