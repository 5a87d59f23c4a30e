package com.teltatix.app.network.model.request

/**
 * Request body for adding an item; every field defaults to null, so callers set only what they
 * need.
 */
data class AddItemRequest(
        val requestedQty: Int? = null,
        val listed: Boolean? = null,
        val price: Double? = null,
        val name: String? = null,
        val skuId: Int? = null,
        val orderId: Int? = null,
        val scheduleId: Int? = null,
        val skuDiscountId: String? = null
)
