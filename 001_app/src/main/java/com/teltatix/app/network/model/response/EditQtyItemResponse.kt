/*
 * Gson model for an edited item quantity. With no SerializedName, JSON keys must match these
 * camelCase names exactly, and any absent key leaves the field null.
 */
package com.teltatix.app.network.model.response

data class EditQtyItemResponse (
	val data: Data? = null
) {

	data class Data (
		val requestedQty: Int? = null,
		val finalQty: Int? = null,
		val listed: Boolean? = null,
		val orderId: Int? = null,
		val price: Double? = null,
		val name: String? = null,
		val id: Int? = null,
		val skuId: Int? = null,
		val skuDiscountId: String? = null,
		val hasPrice: Boolean? = null
	)
}
