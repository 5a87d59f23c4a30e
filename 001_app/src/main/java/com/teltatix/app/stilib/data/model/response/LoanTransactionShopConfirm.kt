/*
 * Wraps the single trxNumber string from a JSON reply, empty by default.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class LoanTransactionShopConfirm(

    @SerializedName("trxNumber")
    var trxNumber: String? = "",
)
