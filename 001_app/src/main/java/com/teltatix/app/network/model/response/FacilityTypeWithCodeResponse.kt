/*
 * Maps the JSON "data" object onto the nested LoanLimitRangeAndTenorResponse.LoanLimitRange type.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class FacilityTypeWithCodeResponse(
        @SerializedName("data")
        var data: LoanLimitRangeAndTenorResponse.LoanLimitRange
)
