/*
 * Models a paged supplier list: page metadata plus an array of supplier entries.
 */
package com.teltatix.app.stilib.data.model.response

data class SuppliersListResponse(
    val metadata: MetaData? = null,
    val data: Array<SupplierObject>? = null
) {
    /**
     * first and last have no defaults, so they must be supplied.
     */
    data class MetaData(
        val first: Boolean,
        val last: Boolean,
        val page: Int = 0,
        val totalPages: Int = 0,
        val totalElements: Int = 0,
        val size: Int = 0,
        val city: String? = null,
        val province: String? = null
    )

    /**
     * Text fields default to empty strings; isSelected is the only var.
     */
    data class SupplierObject(
        val id: String? = "",
        val supplierName: String? = "",
        val address: String? = "",
        val city: String? = "",
        val province: String? = "",
        var isSelected: Boolean = false
    )
}
