/*
 * Request body pairing an optional SKU id with a list of unit entries, defaulting to empty.
 */
package com.teltatix.app.network.model.request

data class ConvertUnitAndUpdateOrderItemRequest(
    val skuId: Int? = null,
    val units: List<UnitItem> = emptyList(),
) {
    data class UnitItem(
        val id: Int? = null,
        val unit: String? = null,
        val quantity: Int? = null,
    )
}
