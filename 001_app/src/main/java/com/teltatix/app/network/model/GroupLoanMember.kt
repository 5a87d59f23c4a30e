package com.teltatix.app.network.model

import pu.b_2

data class GroupLoanMember(
    @field:b_2("name")
    var customerName: String? = "",

    @field:b_2("customer_id")
    var customerId: Int? = 0,

    @field:b_2("amount_to_finance")
    var amountToFinance: Double? = 0.0,

    @field:b_2("loan_amount")
    var loanAmount: Double? = 0.0,

    @field:b_2("status")
    var status: String? = "",

    @field:b_2("final_scoring")
    var finalScoring: String? = "",

    @field:b_2("group_loan_detail_id")
    var detailId: Int? = 0,

    @field:b_2("rejected_reason")
    var rejectionReason: String? = "",

    @field:b_2("is_need_reverification")
    var needReVerification: Boolean? = false
) {
    /**
     * Only an exact, case-sensitive "rejected" in finalScoring counts; status is not consulted,
     * and a null score returns false.
     */
    fun isRejected(): Boolean = finalScoring == "rejected"
}
