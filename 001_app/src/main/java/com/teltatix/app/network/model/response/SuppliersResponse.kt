/*
 * Carries the same paging metadata and supplier entries as SuppliersListResponse, but holds them
 * in a List.
 */
package com.teltatix.app.network.model.response

data class SuppliersResponse(
    val metadata: SuppliersListResponse.MetaData? = null,
    val data: List<SuppliersListResponse.SupplierObject>? = null
)
