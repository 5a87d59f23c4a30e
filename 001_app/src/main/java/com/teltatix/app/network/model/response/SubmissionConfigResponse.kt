/*
 * Reads transaction amount bounds and tenor variants under "data", reusing the TenorVariant type
 * nested in LoanLimitRangeAndTenorResponse, and every field is nullable.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class SubmissionConfigResponse(
        @field:SerializedName("data")
        var data: SubmissionConfig?
) {
    data class SubmissionConfig(
            val minimumTransactionAmount: Double?,
            val maximumTransactionAmount: Double?,
            val tenorVariants: List<LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant>?
    )
}
