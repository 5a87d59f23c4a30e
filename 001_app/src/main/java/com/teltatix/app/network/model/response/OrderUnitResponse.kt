/*
 * Models one order line item with its unit details; every field is nullable and defaults to null,
 * and only the three return fields and two unit fields are var, so only those can change after
 * construction.
 */
package com.teltatix.app.network.model.response

data class OrderUnitResponse(
    val finalQty: Int? = null,
    val id: Int? = null,
    val name: String? = null,
    val price: Double? = null,
    var isReturned: Boolean? = null,
    var isAddedReturn: Boolean? = null,
    var returnQty: Int? = null,
    val requestedQty: Int? = null,
    val requestedPrice: Double? = null,
    val skuDiscountId: String? = null,
    val skuImage: SkuImage? = null,
    val skuId: Int? = null,
    val units: Units? = null
) {
    /**
     * Nested unit details for the line item, each field optional.
     */
    data class Units(
        val id: Long? = null,
        var unit: String? = null,
        val quantity: Int? = null,
        val price: Double? = null,
        val conversionFactor: Int? = null,
        var requestedQuantity: Int? = null,
        val requestedPrice: Double? = null,
        val unitId: Long? = null
    )
}
