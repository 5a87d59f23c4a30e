package com.teltatix.app.network.model.response

import pu.b_2

/**
 * data reuses LoanLimitRangeAndTenorResponse.LoanLimitRange, is non-null, and has no default.
 */
data class FacilityTypeWithCodeResponse(
        @b_2("data")
        var data: LoanLimitRangeAndTenorResponse.LoanLimitRange
)
