/*
 * Reuses SuppliersListResponse's metadata and supplier types, holding entries in a List rather
 * than an array.
 */
package com.teltatix.app.stilib.data.model.response

data class SuppliersResponse(
    val metadata: SuppliersListResponse.MetaData? = null,
    val data: List<SuppliersListResponse.SupplierObject>? = null
)
