package com.teltatix.app.network.model

import pu.b_2
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. All fields
 * except isGroup are nullable, so the empty and zero defaults can still be replaced by null;
 * createdAt is the only one that starts as null.
 */
data class LoanActives(
    @field:b_2("loanNumber")
    var loanNumber: String? = "",
    @field:b_2("dueDate")
    var dueDate: String? = "",
    @field:b_2("dueDays")
    var dueDays: Int? = 0,
    @field:b_2("totalAmount")
    var totalAmount: Double? = 0.0,
    @field:b_2("totalInstallment")
    var totalInstallment: Int? = 0,
    @field:b_2("monthlyInstallment")
    var monthlyInstallment: Double? = 0.0,
    @field:b_2("completeInstallment")
    var completeInstallment: Double? = 0.0,
    @field:b_2("installmentNumber")
    var installmentNumber: Int? = 0,
    @field:b_2("remainingInstallment")
    var remainingInstallment: Double? = 0.0,
    @field:b_2("repaymentStatus")
    var repaymentStatus: String? = "",
    @field:b_2("isGroup")
    var isGroup: Boolean = false,
    @field:b_2("loanId")
    var loanId: Int? = 0,
    @field:b_2("itemCategory")
    var itemCategory: String? = "",
    @field:b_2("itemName")
    var itemName: String? = "",
    @field:b_2("token")
    var token: String? = "",
    @field:b_2("refNo")
    var refNo: String? = "",
    @field:b_2("createdAt")
    var createdAt: Date? = null
)
