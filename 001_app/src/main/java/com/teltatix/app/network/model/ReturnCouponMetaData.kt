/*
 * Paging details for a coupon list; only totalElements and size lack defaults.
 */
package com.teltatix.app.network.model

data class ReturnCouponMetaData(
    val first: Boolean? = null,
    val last: Boolean? = null,
    val page: Int? = null,
    val totalPages: Int? = 0,
    val totalElements: Int,
    val size: Int
)
