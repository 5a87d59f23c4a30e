/*
 * Holds one page of a product search: Metadata carries the paging counters and first/last flags,
 * and data lists the matching items, each with a nested price and unit of quantity. Every field is
 * nullable and defaults to null, so readers must handle absence at each level.
 */
package com.teltatix.app.network.model.response

data class SearchProductItemResponse(
    val metadata: Metadata? = null,
    val data: List<DataItem>? = null
) {
    data class Metadata(
        val totalQuantity: Int? = null,
        val last: Boolean? = null,
        val size: Int? = null,
        val totalPages: Int? = null,
        val page: Int? = null,
        val first: Boolean? = null,
        val totalElements: Int? = null
    )

    data class DataItem(
        val supplierId: String? = null,
        val name: String? = null,
        val skuPrice: SkuPrice? = null,
        val mfgCode: String? = null,
        val unitOfQuantity: UnitOfQuantity? = null,
        val id: Int? = null
    ) {
        data class UnitOfQuantity(
            val unitOfQty: String? = null
        )

        /**
         * Keeps both buy and sell prices; its own id is distinct from skuId, and either price may
         * be null.
         */
        data class SkuPrice(
            val buyPrice: Double? = null,
            val sellPrice: Double? = null,
            val id: Int? = null,
            val skuId: Int? = null
        )
    }

}
