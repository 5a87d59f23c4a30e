/*
 * Response model wrapping one optional Data record of order line details; every field is nullable
 * and defaults to null when the key is absent.
 */
package com.teltatix.app.network.model.response

data class AddProductItemResponse(
	val data: Data? = null
) {

	data class Data(

		val requestedQty: Int? = null,

		val finalQty: Int? = null,

		val listed: Boolean? = null,

		val orderId: Int? = null,

		val price: Double? = null,

		val name: String? = null,

		val id: Int? = null,

		val skuId: Int? = null,

		val hasPrice: Boolean? = null,

		val skuDiscountId: String? = null
	)
}
