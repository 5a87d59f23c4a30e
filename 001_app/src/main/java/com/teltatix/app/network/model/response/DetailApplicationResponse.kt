/*
 * Gson model for a response whose "data" object holds item price, amount to finance, partner
 * contact details and an aasm_state string, alongside AwanResponse's fields.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class DetailApplicationResponse(
    @SerializedName("data")
    var data: DetailApplicationData? = DetailApplicationData()
) : AwanResponse() {
    /**
     * JSON keys that are absent keep these defaults, but an explicit JSON null still sets the
     * field to null.
     */
    data class DetailApplicationData(
        @SerializedName("item_price")
        var itemPrice: Double? = 0.0,
        @SerializedName("amount_to_finance")
        var amountToFinance :Double? = 0.0,
        @SerializedName("partner_name")
        var partnerName :String? = "",
        @SerializedName("partner_phone")
        var partnerPhone :String? = "",
        @SerializedName("partner_address")
        var partnerAddress :String? = "",
        @SerializedName("aasm_state")
        var aasmState :String? = ""
    )
}
