/*
 * Models a request as nested immutable data classes: the request holds unit items, each with a
 * unit of quantity and price tiers, and each tier holds a price category.
 */
package com.teltatix.app.network.model.request

/**
 * Every property here and in the nested classes is nullable with a null default, so callers name
 * only the fields they set.
 */
data class ConvertUnitAndCreateOrderItemRequest(
	val unitRequests: List<UnitRequestsItem>? = null,
	val stock: Double? = null,
	val merchantPriceCategory: String? = null,
	val skuId: Int? = null,
	val orderId: Int? = null,
	val skuName: String? = null,
	val listed: Boolean? = null,
	val imsEnabled: Boolean? = null
) {
	data class UnitRequestsItem(
		val priceTiers: List<PriceTiersItem>? = null,
		val qtyEntered: Int? = null,
		val totalConversion: Int? = null,
		val finalQty: Int? = null,
		val conversionFactor: Int? = null,
		val sortOrder: Int? = null,
		val id: Int? = null,
		val unitOfQuantity: UnitOfQuantity? = null
	) {
		data class UnitOfQuantity(
			val unitOfQty: String? = null,
			val id: Int? = null
		)
		data class PriceTiersItem(
			val validSellPrice: Boolean? = null,
			val sortOrder: Int? = null,
			val priceCategory: PriceCategory? = null,
			val sellPrice: Double? = null,
			val id: Int? = null
		) {
			data class PriceCategory(
				val tier: String? = null,
				val id: Int? = null
			)
		}
	}
}
