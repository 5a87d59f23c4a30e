/*
 * Holds a merchant's owner name, merchant name and existence flag, nested under data.
 */
package com.teltatix.app.network.model.response.cart

data class MerchantPersonalResponse(
    val data: Data? = null
) {
    data class Data(
        val ownerName: String? = null,
        val dataExist: Boolean? = false,
        val merchantName: String? = null
    )
}
