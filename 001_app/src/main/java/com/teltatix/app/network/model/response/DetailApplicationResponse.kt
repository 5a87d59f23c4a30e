package com.teltatix.app.network.model.response

import pu.b_2

data class DetailApplicationResponse(
    @b_2("data")
    var data: DetailApplicationData? = DetailApplicationData()
) : AwanResponse() {
    /**
     * All properties default, so an empty instance holds 0.0 amounts and empty strings rather than
     * nulls.
     */
    data class DetailApplicationData(
        @b_2("item_price")
        var itemPrice: Double? = 0.0,
        @b_2("amount_to_finance")
        var amountToFinance :Double? = 0.0,
        @b_2("partner_name")
        var partnerName :String? = "",
        @b_2("partner_phone")
        var partnerPhone :String? = "",
        @b_2("partner_address")
        var partnerAddress :String? = "",
        @b_2("aasm_state")
        var aasmState :String? = ""
    )
}
