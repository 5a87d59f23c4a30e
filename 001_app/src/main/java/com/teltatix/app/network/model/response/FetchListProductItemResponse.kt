/*
 * Maps a paged product-list JSON response through Gson into a Metadata block, holding paging flags
 * and quantity and price totals, and a list of DataItem entries. Each field names its JSON key in
 * @field:SerializedName, so Gson binds the key to the backing field. Nearly every value is
 * nullable, so callers must handle missing data.
 */
package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.UnitQuantity
import com.google.gson.annotations.SerializedName

/**
 * The data property is a var, so the list can be replaced after parsing, and both the list and
 * each entry in it may be null.
 */
data class FetchListProductItemResponse(

	@field:SerializedName("metadata")
	val metadata: Metadata? = null,

	@field:SerializedName("data")
	var data: List<DataItem?>? = null
) {
	/**
	 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing
	 * from the JSON keep these defaults; for example, an absent finalCount stays 0.
	 */
	data class Metadata(

		@field:SerializedName("totalQuantity")
		val totalQuantity: Int? = null,

		@field:SerializedName("last")
		val last: Boolean? = null,

		@field:SerializedName("size")
		val size: Int? = null,

		@field:SerializedName("totalPages")
		val totalPages: Int? = null,

		@field:SerializedName("page")
		val page: Int? = null,

		@field:SerializedName("first")
		val first: Boolean? = null,

		@field:SerializedName("totalElements")
		val totalElements: Int? = null,

		@field:SerializedName("finalTotalQuantity")
		val finalTotalQuantity: Double? = null,

		@field:SerializedName("requestedQuantityTotalPrice")
		val requestedQuantityTotalPrice: Double? = 0.0,

		@field:SerializedName("finalQuantityTotalPrice")
		val finalQuantityTotalPrice: Double? = 0.0,

		@field:SerializedName("finalCount")
		val finalCount: Int? = 0,

		@field:SerializedName("imsEnabled")
		val imsEnabled: Boolean? = null
	)
	/**
	 * requestedQty and price are vars and can be changed in place after parsing; canDelete is
	 * non-null and stays true when its key is absent.
	 */
	data class DataItem(

		@field:SerializedName("requestedQty")
		var requestedQty: Int? = null,

		@field:SerializedName("finalQty")
		val finalQty: Double? = null,

		@field:SerializedName("listed")
		val listed: Boolean? = null,

		@field:SerializedName("orderId")
		val orderId: Int? = null,

		@field:SerializedName("price")
		var price: Double? = null,

		@field:SerializedName("name")
		val name: String? = null,

		@field:SerializedName("id")
		val id: Int? = null,

		@field:SerializedName("skuId")
		val skuId: Int? = null,

		@field:SerializedName("hasPrice")
		val hasPrice: Boolean? = null,

		@field:SerializedName("config")
		val config: DiscountConfig? = null,

		@field:SerializedName("unitOfQty")
		val unitOfQty: String ? = null,

		@field:SerializedName("units")
		val units: List<UnitQuantity?> = ArrayList<UnitQuantity>(),

		@field:SerializedName("availableQty")
		val availableQty: Double? = null,

		@field:SerializedName("canDelete")
		val canDelete: Boolean = true,

		@field:SerializedName("skuImage")
		val skuImage: SkuImage? = null,

		@field:SerializedName("skuDiscountId")
		val skuDiscountId: String? = null,

		@field:SerializedName("discountConfig")
		val discountConfig: DiscountConfig? = null,

		)
}
