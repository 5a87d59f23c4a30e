/*
 * Gson model of an upcoming loan repayment, mapping snake_case JSON keys to shorter Kotlin
 * property names.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class NextBill(
        @SerializedName("status") var status: String? = "",
        @SerializedName("repayment_amount_expected") var amount: Double? = 0.0,
        @SerializedName("total_credit") var totalCredit: Double? = 0.0,
        @SerializedName("remaining_installment") var remainingInstallment: Double? = 0.0,
        @SerializedName("repayment_date_expected") var date: String? = "",
        @SerializedName("loan_number") var loanNumber: String? = ""
)
