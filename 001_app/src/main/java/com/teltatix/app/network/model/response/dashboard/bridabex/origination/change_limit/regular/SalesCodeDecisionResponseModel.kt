/*
 * Gson reads two flags: whether a sales code is mandatory and whether the supplier is eligible for
 * one.
 */
package com.teltatix.app.network.model.response.dashboard.bridabex.origination.change_limit.regular

import com.teltatix.app.network.model.response.AwanModalResponse

import com.google.gson.annotations.SerializedName

data class SalesCodeDecisionResponseModel(
    @SerializedName("data")
    var data: SalesCodeDecision = SalesCodeDecision()
) : AwanModalResponse() {
    /**
     * All parameters have defaults, which gives a no-arg constructor, so an absent flag stays
     * false.
     */
    data class SalesCodeDecision(
        @SerializedName("salesCodeMandatory")
        var salesCodeMandatory: Boolean = false,

        @SerializedName("supplierEligibleForSc")
        var supplierEligibleForSalesCode: Boolean = false
    )
}
