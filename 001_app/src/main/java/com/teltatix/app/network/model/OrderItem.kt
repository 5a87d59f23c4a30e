/*
 * Describes one order line: its SKU, price details, image, units and the requested and final
 * quantities.
 */
package com.teltatix.app.network.model

import com.teltatix.app.network.model.response.SkuImage
import com.teltatix.app.network.model.response.SkuItemByNameResponse

/**
 * Only finalQty, requestedQty, skuId and units are var and can change after construction; the
 * other properties stay fixed, and all default to null.
 */
data class OrderItem(
        var finalQty: Double? = null,
        val hasPrice: Boolean? = null,
        val id: Int? = null,
        val listed: Boolean? = null,
        val name: String? = null,
        val orderId: Int? = null,
        val price: Double? = null,
        val skuPrice: SkuItemByNameResponse.DataItem.SkuPrice? = null,
        var requestedQty: Int? = null,
        var skuId : Int? = null,
        val unitOfQty: String? = null,
        val unitOfQuantity: UnitOfQuantity? = null,
        val skuDeleted : Boolean? = null,
        val skuImage : SkuImage? = null,
        var units: List<NoteUnitQuantity>? = null
)
