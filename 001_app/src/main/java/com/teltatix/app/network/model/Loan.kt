package com.teltatix.app.network.model

import pu.b_2

/**
 * Numbers and text default to zero or empty, but listRepayment defaults to null rather than an
 * empty list, so callers must check it. Only isGroup is non-nullable, defaulting to false.
 */
data class Loan (

    @b_2("loan_number")
    var loanNumber: String? = "",

    @b_2("total_credit")
    var totalCredit: Double? = 0.0,

    @b_2("total_paid")
    var totalPaid: Double? = 0.0,

    @b_2("waive_fee")
    var waiveFee: Double? = 0.0,

    @b_2("due_date")
    var dueDate: String? = "",

    @b_2("total_installment")
    var totalInstallment: Int? = 0,

    @b_2("complete_installment")
    var completeInstallment: Double? = 0.0,

    @b_2("installment_number")
    var installmentNumber: Int? = 0,

    @b_2("monthly_installment")
    var monthlyInstallment: Double? = 0.0,

    @b_2("remaining_installment")
    var remainingInstallment: Double? = 0.0,

    @b_2("repayment_status")
    var repaymentStatus: String? = "",

    @b_2("document_path")
    var documentPath: String? = "",

    @b_2("repayment_schedule")
    var listRepayment: MutableList<InstallmentProgress>? = null,

    @b_2("penalty_fee_amount_unpaid")
    var penaltyFee: Double? = 0.0,

    @b_2("late_fee_unpaid")
    var lateFeeUnpaid: Double? = 0.0,

    @b_2("total_amount")
    var totalAmount: Double? = 0.0,

    @b_2("is_group")
    var isGroup: Boolean = false
)
