/*
 * Models one group-loan member parsed by Gson, each property bound to its SerializedName key and
 * keeping its empty, zero or false default when that key is missing.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class GroupLoanMember(
    @field:SerializedName("name")
    var customerName: String? = "",

    @field:SerializedName("customer_id")
    var customerId: Int? = 0,

    @field:SerializedName("amount_to_finance")
    var amountToFinance: Double? = 0.0,

    @field:SerializedName("loan_amount")
    var loanAmount: Double? = 0.0,

    @field:SerializedName("status")
    var status: String? = "",

    @field:SerializedName("final_scoring")
    var finalScoring: String? = "",

    @field:SerializedName("group_loan_detail_id")
    var detailId: Int? = 0,

    @field:SerializedName("rejected_reason")
    var rejectionReason: String? = "",

    @field:SerializedName("is_need_reverification")
    var needReVerification: Boolean? = false
) {
    /**
     * Exact, case-sensitive match on final_scoring; a null score gives false, and status is not
     * checked.
     */
    fun isRejected(): Boolean = finalScoring == "rejected"
}
