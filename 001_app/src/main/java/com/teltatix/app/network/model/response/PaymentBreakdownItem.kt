/*
 * Holds one line of a payment breakdown as Gson reads it from JSON, with each property filled from
 * the key named in its SerializedName annotation.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves that
 * property null.
 */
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
