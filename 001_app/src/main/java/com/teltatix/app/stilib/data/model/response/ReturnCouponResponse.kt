/*
 * Holds a ReturnCoupon page and its paging metadata, either possibly null.
 */
package com.teltatix.app.stilib.data.model.response

data class ReturnCouponResponse(
	val data: List<ReturnCoupon>? = null,
	val metadata: ReturnCouponMetaData? = null
)
