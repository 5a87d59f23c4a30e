/*
 * Wraps the submission limits under a data key: the allowed transaction amount range and the tenor
 * variants, reusing the TenorVariant type nested in LoanLimitRangeAndTenorResponse.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class SubmissionConfigResponse(
    @SerializedName("data")
    var data: SubmissionConfig?
) {
    data class SubmissionConfig(
        val minimumTransactionAmount: Double?,
        val maximumTransactionAmount: Double?,
        val tenorVariants: List<LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant>?
    )
}
