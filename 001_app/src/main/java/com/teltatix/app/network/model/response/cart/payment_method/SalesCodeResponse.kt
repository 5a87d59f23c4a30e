/*
 * Gson maps JSON data.salesCodes into pairs of a sales code and a salesperson name; any absent
 * level stays null.
 */
package com.teltatix.app.network.model.response.cart.payment_method

import com.google.gson.annotations.SerializedName

data class SalesCodeResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("salesCodes")
        val saleCodeList: List<SalesCode>? = null
    )

    /**
     * Gson sets fields reflectively, so a missing key can leave these non-null Strings null.
     */
    data class SalesCode(
        @SerializedName("salesCode")
        val salesCode: String,
        @SerializedName("salesPersonName")
        val salesPersonName: String,
    )
}
