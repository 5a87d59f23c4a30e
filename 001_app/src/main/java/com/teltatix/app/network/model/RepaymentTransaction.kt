/*
 * Gson maps the snake_case JSON keys of a repayment transaction onto camelCase properties.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, keys missing from the JSON keep these defaults, but an
 * explicit JSON null still sets null.
 */
data class RepaymentTransaction(
    @SerializedName("transaction_status")
    var transactionStatus: String? = "",
    @SerializedName("payment_code")
    var paymentCode: String? = "",
    @SerializedName("payment_amount")
    var paymentAmount: Double? = 0.0,
    @SerializedName("payment_type")
    var paymentType: String? = "",
    @SerializedName("expiry_time")
    var expiredTime: String? = "",
    @SerializedName("transaction_fee")
    var transactionFee: Double? = 0.0,
    @SerializedName("transaction_time")
    var transactionTime: String? = ""
)
