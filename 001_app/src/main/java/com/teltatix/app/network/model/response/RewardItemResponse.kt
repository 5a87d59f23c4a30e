/*
 * Holds a list of reward items with their paging metadata. Every field is nullable and defaults to
 * null, so callers must handle each one being absent.
 */
package com.teltatix.app.network.model.response

data class RewardItemResponse(
    val metadata: Metadata? = null,
    val data: List<DataItem>? = null
) {
    data class DataItem(
        val price: Double? = null,
        val name: String? = null,
        val active: Boolean? = null,
        val itemProperties: ItemProperties? = null,
        val id: String? = null,
        val expiryDateTime: String? = null
    ) {
        data class ItemProperties(
            val couponPromoId: String? = null,
            val type: String? = null,
            val usageType: String? = null
        )
    }

    /**
     * These paging counters sit beside the item list, and nothing here checks them against the
     * list's actual length.
     */
    data class Metadata(
        val last: Boolean? = null,
        val size: Int? = null,
        val totalPages: Int? = null,
        val page: Int? = null,
        val first: Boolean? = null,
        val totalElements: Int? = null
    )
}
