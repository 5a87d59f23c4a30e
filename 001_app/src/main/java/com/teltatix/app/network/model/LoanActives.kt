/*
 * Holds one active loan decoded by Gson from JSON whose keys match the camelCase names in each
 * SerializedName annotation. Every value is a mutable var, so callers can read and overwrite it
 * after parsing.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call, and keys missing from the JSON keep these defaults; createdAt is the only one that
 * defaults to null.
 */
data class LoanActives(
    @field:SerializedName("loanNumber")
    var loanNumber: String? = "",
    @field:SerializedName("dueDate")
    var dueDate: String? = "",
    @field:SerializedName("dueDays")
    var dueDays: Int? = 0,
    @field:SerializedName("totalAmount")
    var totalAmount: Double? = 0.0,
    @field:SerializedName("totalInstallment")
    var totalInstallment: Int? = 0,
    @field:SerializedName("monthlyInstallment")
    var monthlyInstallment: Double? = 0.0,
    @field:SerializedName("completeInstallment")
    var completeInstallment: Double? = 0.0,
    @field:SerializedName("installmentNumber")
    var installmentNumber: Int? = 0,
    @field:SerializedName("remainingInstallment")
    var remainingInstallment: Double? = 0.0,
    @field:SerializedName("repaymentStatus")
    var repaymentStatus: String? = "",
    @field:SerializedName("isGroup")
    var isGroup: Boolean = false,
    @field:SerializedName("loanId")
    var loanId: Int? = 0,
    @field:SerializedName("itemCategory")
    var itemCategory: String? = "",
    @field:SerializedName("itemName")
    var itemName: String? = "",
    @field:SerializedName("token")
    var token: String? = "",
    @field:SerializedName("refNo")
    var refNo: String? = "",
    @field:SerializedName("createdAt")
    var createdAt: Date? = null
)
