/*
 * Models one loan as Gson maps it from snake_case JSON keys: credit, paid and fee totals,
 * installment counts and amounts, due date, status, a document path and a repayment schedule list.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor; Gson can then leave
 * absent keys at these defaults, while an explicit JSON null still yields null. listRepayment
 * defaults to null, not an empty list.
 */
data class Loan (

    @SerializedName("loan_number")
    var loanNumber: String? = "",

    @SerializedName("total_credit")
    var totalCredit: Double? = 0.0,

    @SerializedName("total_paid")
    var totalPaid: Double? = 0.0,

    @SerializedName("waive_fee")
    var waiveFee: Double? = 0.0,

    @SerializedName("due_date")
    var dueDate: String? = "",

    @SerializedName("total_installment")
    var totalInstallment: Int? = 0,

    @SerializedName("complete_installment")
    var completeInstallment: Double? = 0.0,

    @SerializedName("installment_number")
    var installmentNumber: Int? = 0,

    @SerializedName("monthly_installment")
    var monthlyInstallment: Double? = 0.0,

    @SerializedName("remaining_installment")
    var remainingInstallment: Double? = 0.0,

    @SerializedName("repayment_status")
    var repaymentStatus: String? = "",

    @SerializedName("document_path")
    var documentPath: String? = "",

    @SerializedName("repayment_schedule")
    var listRepayment: MutableList<InstallmentProgress>? = null,

    @SerializedName("penalty_fee_amount_unpaid")
    var penaltyFee: Double? = 0.0,

    @SerializedName("late_fee_unpaid")
    var lateFeeUnpaid: Double? = 0.0,

    @SerializedName("total_amount")
    var totalAmount: Double? = 0.0,

    @SerializedName("is_group")
    var isGroup: Boolean = false
)
