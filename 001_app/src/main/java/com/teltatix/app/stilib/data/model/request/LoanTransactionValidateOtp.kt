package com.teltatix.app.stilib.data.model.request

import pu.JsonKey

/**
 * Both fields default to empty strings, not null, although they are nullable.
 */
data class LoanTransactionValidateOtp(
    @field:JsonKey("otp")
    var otp: String? = "",

    @field:JsonKey("phoneNumber")
    var phoneNumber: String? = ""
)
