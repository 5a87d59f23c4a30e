/*
 * Gson model for one installment in a payment breakdown. It holds amounts and loan identifiers,
 * and every field defaults to null, so a key missing from the JSON stays null.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class PaymentBreakdownItem(
    @SerializedName("installmentNumber")
    val installmentNumber: Int? = null,
    @SerializedName("payAmount")
    val payAmount: Int? = null,
    @SerializedName("facilityType")
    val facilityType: String? = null,
    @SerializedName("repaymentScheduleId")
    val repaymentScheduleId: Int? = null,
    @SerializedName("lateFee")
    val lateFee: Double? = null,
    @SerializedName("amountExpected")
    val amountExpected: Int? = null,
    @SerializedName("loanId")
    val loanId: String? = null
)
