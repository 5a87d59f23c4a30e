/*
 * Models one page of suppliers: optional paging metadata plus an array of supplier entries, each
 * with a mutable selection flag.
 */
package com.teltatix.app.network.model.response

/**
 * isSelected is a var, so an entry's selection can be toggled in place; MetaData's first and last
 * have no defaults and must be given.
 */
data class SuppliersListResponse(
    val metadata: MetaData? = null,
    val data: Array<SupplierObject>? = null
) {
    /**
     * MetaData for paginated Supplier lists
     */
    data class MetaData(
        val first: Boolean, val last: Boolean,
        val page: Int = 0, val totalPages: Int = 0,
        val totalElements: Int = 0, val size: Int = 0,
        val city: String? = null, val province: String? = null
    )

    /**
     * Single Supplier object
     */
    data class SupplierObject(
        val id: String = "",
        val supplierName: String = "",
        val address: String = "",
        val city: String = "",
        val province: String = "",
        var isSelected: Boolean = false
    )
}
