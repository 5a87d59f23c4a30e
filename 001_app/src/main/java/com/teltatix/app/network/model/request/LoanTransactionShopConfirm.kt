package com.teltatix.app.network.model.request

import pu.SerializedName

/**
 * trxNumber defaults to empty text rather than null when omitted.
 */
data class LoanTransactionShopConfirm(
        @SerializedName("trxNumber") var trxNumber: String? = ""
)
