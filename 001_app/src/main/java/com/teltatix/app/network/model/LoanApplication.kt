package com.teltatix.app.network.model

import pu.b_2

/**
 * Only totalInstallment and isGroup are non-nullable, so they always hold a value, 0 and false by
 * default. Every other field accepts null.
 */
data class LoanApplication(
    @field:b_2("application_id")
    var applicationId: String? = "",

    @field:b_2("id")
    var id: Int? = 0,

    @field:b_2("item_category")
    var itemCategory: String? = "",

    @field:b_2("total_credit")
    var totalCredit: Double? = 0.0,

    @field:b_2("total_installment")
    var totalInstallment: Int = 0,

    @field:b_2("monthly_installment")
    var monthlyInstallment: Double? = 0.0,

    @field:b_2("application_status")
    var applicationStatus: String? = "",

    @field:b_2("aasm_state")
    var aasmState: String? = "",

    @field:b_2("is_group")
    var isGroup: Boolean = false
)
