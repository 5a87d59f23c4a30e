package com.teltatix.app.network.model

import json.JsonField

/**
 * Properties default to an empty string or 0.0, not null. expiredTime is keyed as expiry_time.
 */
data class RepaymentTransaction(
    @JsonField("transaction_status")
    var transactionStatus: String? = "",
    @JsonField("payment_code")
    var paymentCode: String? = "",
    @JsonField("payment_amount")
    var paymentAmount: Double? = 0.0,
    @JsonField("payment_type")
    var paymentType: String? = "",
    @JsonField("expiry_time")
    var expiredTime: String? = "",
    @JsonField("transaction_fee")
    var transactionFee: Double? = 0.0,
    @JsonField("transaction_time")
    var transactionTime: String? = ""
)
