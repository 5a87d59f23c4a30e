/*
 * Merchant profile request whose fields are all nullable and default to null, so callers can build
 * it with any subset.
 */
package com.teltatix.app.stilib.data.model.request

data class ProfileNonBridaBexUserRequest(
    val address: String? = null,
    val ownerName: String? = null,
    val province: String? = null,
    var suppliers: List<SuppliersItem>? = null,
    val city: String? = null,
    val merchantName: String? = null
) {
    /**
     * Holds one supplier's id and name.
     */
    data class SuppliersItem(
        var id: String? = null,
        var supplierName: String? = null
    )
}
