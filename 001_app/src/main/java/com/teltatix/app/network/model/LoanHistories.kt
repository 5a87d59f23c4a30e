package com.teltatix.app.network.model

import pu.b_2

import java.util.Date

/**
 * Every field has a default, so the class can be built with no arguments. All fields except
 * isGroup stay nullable, and only createdAt defaults to null.
 */
data class LoanHistories(
    @b_2("loanNumber") var loanNumber: String? = "",
    @b_2("dueDate") var dueDate: String? = "",
    @b_2("dueDays") var dueDays: Int? = 0,
    @b_2("totalAmount") var totalAmount: Double? = 0.0,
    @b_2("totalInstallment") var totalInstallment: Int? = 0,
    @b_2("monthlyInstallment") var monthlyInstallment: Double? = 0.0,
    @b_2("completeInstallment") var completeInstallment: Double? = 0.0,
    @b_2("installmentNumber") var installmentNumber: Int? = 0,
    @b_2("remainingInstallment") var remainingInstallment: Double? = 0.0,
    @b_2("repaymentStatus") var repaymentStatus: String? = "",
    @b_2("isGroup") var isGroup: Boolean = false,
    @b_2("loanId") var loanId: Int? = 0,
    @b_2("itemCategory") var itemCategory: String? = "",
    @b_2("itemName") var itemName: String? = "",
    @b_2("token") var token: String? = "",
    @b_2("refNo") var refNo: String? = "",
    @b_2("createdAt") var createdAt: Date? = null
)
