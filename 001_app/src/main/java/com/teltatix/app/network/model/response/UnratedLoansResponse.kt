/*
 * Wraps a list of unrated loans in an AwanResponse subclass. SerializedName maps the snake_case
 * JSON keys to each camelCase property.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class UnratedLoansResponse(
        @SerializedName("data")
        var data: List<UnratedLoan>? = listOf()
) : AwanResponse(){
    data class UnratedLoan(
            @SerializedName("customer_id")
            var customerId: Int? = 0,
            @SerializedName("application_id")
            var applicationId: Int? = 0,
            @SerializedName("item_name")
            var itemName: String? = "",
            @SerializedName("item_price")
            var itemPrice: Double? = 0.0
    )
}
