/*
 * Models the reply to placing an order as nested immutable data classes: an optional Data with the
 * order's fields, which may hold an optional PromoDiscount. Every property is nullable and
 * defaults to null, so an object can be built with any subset of fields.
 */
package com.teltatix.app.network.model.response

data class OrderPlacementResponse(
    val data: Data? = null
) {
    /**
     * The status field is a plain String, not the OrderStatus enum, so any value is kept as
     * received.
     */
    data class Data(
        val deviceType: Any? = null,
        val supplierId: String? = null,
        val employeeId: Any? = null,
        val version: Int? = null,
        val posOrderId: Any? = null,
        val createdAt: String? = null,
        val posId: Any? = null,
        val orderImages: List<Any>? = null,
        val createdBy: String? = null,
        val merchantId: String? = null,
        val id: Int? = null,
        val cancelReason: Any? = null,
        val promoDiscount: PromoDiscount? = null,
        val updatedAt: String? = null,
        val status: String? = null,
        val supplierName: String? = null
    ) {
        data class PromoDiscount(
            val createdAt: String? = null,
            val promoType: String? = null,
            val id: Int? = null,
            val promoId: String? = null,
            val discountId: String? = null,
            val version: Int? = null,
            val updatedAt: String? = null
        )
    }
}
