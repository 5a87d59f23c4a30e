/*
 * Balance reply model; with no SerializedName, the JSON keys must equal the property names.
 */
package com.teltatix.app.network.model.response

data class ValteVanBalanceResponse(
    val data: Data? = null
) {
    data class Data(
        val balance: Int? = null
    )
}
