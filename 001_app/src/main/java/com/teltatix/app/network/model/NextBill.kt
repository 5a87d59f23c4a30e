package com.teltatix.app.network.model

import pu.b_2

/**
 * Every field is nullable with a zero or empty default, so a missing value and an explicit null
 * both need handling.
 */
data class NextBill(
        @b_2("status") var status: String? = "",
        @b_2("repayment_amount_expected") var amount: Double? = 0.0,
        @b_2("total_credit") var totalCredit: Double? = 0.0,
        @b_2("remaining_installment") var remainingInstallment: Double? = 0.0,
        @b_2("repayment_date_expected") var date: String? = "",
        @b_2("loan_number") var loanNumber: String? = ""
)
