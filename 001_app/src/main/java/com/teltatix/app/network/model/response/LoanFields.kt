/*
 * Gson-mapped loan request fields in which amount and billing cycle travel as strings, and tenor
 * as an integer.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class LoanFields(
        @SerializedName("amountRequested")
        var amountRequested: String? = "",

        @SerializedName("billingCycleRequested")
        var billingCycleRequested: String? = "",

        @SerializedName("previousLoanReceiptImage")
        var previousLoanReceiptImage: String? = "",

        @SerializedName("tenorRequested")
        var tenorRequested: Int? = 0
)
