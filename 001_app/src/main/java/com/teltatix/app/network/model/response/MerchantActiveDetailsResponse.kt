/*
 * Response model holding a supplier's identity, active-loan and user flags, and an order typed
 * from LastLoanDetailsResponse; everything defaults to null.
 */
package com.teltatix.app.network.model.response

data class MerchantActiveDetailsResponse(
    val data: MerchantActiveDetails? = null
) {
    data class MerchantActiveDetails(
        val supplierId: String? = null,
        val supplierName: String? = null,
        val order: LastLoanDetailsResponse.LastLoanDetailsData.Order? = null,
        val hasActiveLoans: Boolean? = null,
        val bridaBexUser: Boolean? = null
    )
}
