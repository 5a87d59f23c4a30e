/*
 * Wraps the sales-code decision flags under the JSON key data and extends AwanModalResponse; a
 * missing decision defaults to both flags false.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class SalesCodeDecisionResponseModel(
    @SerializedName("data")
    var data: SalesCodeDecision = SalesCodeDecision()
) : AwanModalResponse() {

    data class SalesCodeDecision(

        @SerializedName("salesCodeMandatory")
        var salesCodeMandatory: Boolean = false,

        @SerializedName("supplierEligibleForSc")
        var supplierEligibleForSalesCode: Boolean = false,
    )
}
