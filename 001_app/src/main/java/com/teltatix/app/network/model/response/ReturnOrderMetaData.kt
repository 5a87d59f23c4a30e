/*
 * Carries read-only paging state plus quantity and price totals for a list of return orders.
 */
package com.teltatix.app.network.model.response

/**
 * Every field is nullable and defaults to null, so any of them can be left out when constructing
 * it.
 */
data class ReturnOrderMetaData(
    val first: Boolean? = null,
    val last: Boolean? = null,
    val size: Int? = null,
    val page: Int? = null,
    val totalPages: Int? = null,
    val totalElements: Int? = null,
    val totalQuantity: Int? = null,
    val finalTotalQuantity: Int? = null,
    val requestedQuantityTotalPrice: Double? = null,
    val finalQuantityTotalPrice: Double? = null,
    val finalCount: Int? = null,
    val imsEnabled: Boolean? = null
)
