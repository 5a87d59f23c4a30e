package com.teltatix.app.network.model.response

import pu.JsonField

/**
 * Defaults give an empty list and zeros, but the nullable types still allow an explicit null.
 */
data class UnratedLoansResponse(
        @JsonField("data")
        var data: List<UnratedLoan>? = listOf()
) : AwanResponse(){
    data class UnratedLoan(
            @JsonField("customer_id")
            var customerId: Int? = 0,
            @JsonField("application_id")
            var applicationId: Int? = 0,
            @JsonField("item_name")
            var itemName: String? = "",
            @JsonField("item_price")
            var itemPrice: Double? = 0.0
    )
}
