/*
 * Holds one return order item as a mutable record with identifiers, quantities, prices, unit
 * options and warehouse details.
 */
package com.teltatix.app.network.model.response

/**
 * Every field defaults to null except units, which starts as an empty list, so an item can be
 * built with no arguments.
 */
data class ReturnOrderItem(
    var id: Int?=null,
    var orderId: Int? = null,
    var skuId: Int? = null,
    var name: String? = null,
    var requestedQty: Int? = null,
    var finalQty: Int? = null,
    var price: Double? = null,
    var listed: Boolean? = null,
    var hasPrice: Boolean? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var finalPrice: Int? = null,
    var parentSkuId: String? = null,
    var unit: String? = null,
    var units: ArrayList<OrderDetailsByIdResponse.Data.OrderItem.Units> = arrayListOf(),
    var returnQty: Int? = null,
    var warehouseName: String? = null,
    var itemBrand: String? = null,
    var warehouseId: String? = null
)
