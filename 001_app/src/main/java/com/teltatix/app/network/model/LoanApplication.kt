/*
 * Describes one loan application decoded by Gson from JSON with snake_case keys, each mapped by
 * its SerializedName annotation onto a camelCase Kotlin property.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep them; totalInstallment and
 * isGroup are the only non-nullable properties.
 */
data class LoanApplication(
    @field:SerializedName("application_id")
    var applicationId: String? = "",

    @field:SerializedName("id")
    var id: Int? = 0,

    @field:SerializedName("item_category")
    var itemCategory: String? = "",

    @field:SerializedName("total_credit")
    var totalCredit: Double? = 0.0,

    @field:SerializedName("total_installment")
    var totalInstallment: Int = 0,

    @field:SerializedName("monthly_installment")
    var monthlyInstallment: Double? = 0.0,

    @field:SerializedName("application_status")
    var applicationStatus: String? = "",

    @field:SerializedName("aasm_state")
    var aasmState: String? = "",

    @field:SerializedName("is_group")
    var isGroup: Boolean = false
)
