/*
 * Gson model holding one LoanLimitRange, nested in LoanLimitRangeAndTenorResponse, under the
 * "data" key.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class FacilityTypeWithCodeResponse(
    @SerializedName("data")
    var data: LoanLimitRangeAndTenorResponse.LoanLimitRange
)
