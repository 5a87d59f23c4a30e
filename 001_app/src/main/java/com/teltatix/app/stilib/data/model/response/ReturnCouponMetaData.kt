/*
 * Coupon list paging data; only totalElements and size must be supplied.
 */
package com.teltatix.app.stilib.data.model.response

data class ReturnCouponMetaData(
	val first: Boolean? = null,
	val last: Boolean? = null,
	val page: Int? = null,
	val totalPages: Int? = 0,
	val totalElements: Int,
	val size: Int
)
