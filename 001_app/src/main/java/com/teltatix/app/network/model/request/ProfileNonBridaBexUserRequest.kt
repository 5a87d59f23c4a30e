/*
 * Merchant profile payload with address, owner, location, merchant name and a replaceable supplier
 * list.
 */
package com.teltatix.app.network.model.request

data class ProfileNonBridaBexUserRequest(
    val address: String? = null,
    val ownerName: String? = null,
    val province: String? = null,
    var suppliers: List<SuppliersItem>? = null,
    val city: String? = null,
    val merchantName: String? = null
) {
    /**
     * One supplier entry with a mutable id and name.
     */
    data class SuppliersItem(
        var id: String? = null,
        var supplierName: String? = null
    )
}
