/*
 * Holds a merchant's name and location plus the supplier ids submitted for it; every field may be
 * null.
 */
package com.teltatix.app.network.model.request

data class SubmitSuppliersForMerchantRequest(
        val address: String? = null,
        val merchantName: String? = null,
        val suppliers: Array<SupplierObject>? = null,
        val city: String? = null,
        val province: String? = null
)
{
    data class SupplierObject(
            val id: String? = null
    )
}
