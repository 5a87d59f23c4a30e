/*
 * Holds one past loan record that Gson fills from JSON. Every constructor parameter has a default,
 * so Kotlin also generates a no-argument constructor, and keys missing from the JSON keep those
 * defaults. A key sent as an explicit JSON null still leaves its field null.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Most fields are nullable even though they have non-null defaults. Only isGroup is a non-null
 * Boolean.
 */
data class LoanHistories(
    @SerializedName("loanNumber") var loanNumber: String? = "",
    @SerializedName("dueDate") var dueDate: String? = "",
    @SerializedName("dueDays") var dueDays: Int? = 0,
    @SerializedName("totalAmount") var totalAmount: Double? = 0.0,
    @SerializedName("totalInstallment") var totalInstallment: Int? = 0,
    @SerializedName("monthlyInstallment") var monthlyInstallment: Double? = 0.0,
    @SerializedName("completeInstallment") var completeInstallment: Double? = 0.0,
    @SerializedName("installmentNumber") var installmentNumber: Int? = 0,
    @SerializedName("remainingInstallment") var remainingInstallment: Double? = 0.0,
    @SerializedName("repaymentStatus") var repaymentStatus: String? = "",
    @SerializedName("isGroup") var isGroup: Boolean = false,
    @SerializedName("loanId") var loanId: Int? = 0,
    @SerializedName("itemCategory") var itemCategory: String? = "",
    @SerializedName("itemName") var itemName: String? = "",
    @SerializedName("token") var token: String? = "",
    @SerializedName("refNo") var refNo: String? = "",
    @SerializedName("createdAt") var createdAt: Date? = null
)
