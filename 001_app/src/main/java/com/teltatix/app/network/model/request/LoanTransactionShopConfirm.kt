/*
 * Gson request body that carries one transaction number as trxNumber.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class LoanTransactionShopConfirm(
        @SerializedName("trxNumber") var trxNumber: String? = ""
)
