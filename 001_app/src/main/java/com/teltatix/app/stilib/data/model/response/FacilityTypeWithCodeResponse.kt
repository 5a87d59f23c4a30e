package com.teltatix.app.stilib.data.model.response

import pu.b_2

/**
 * This reuses the nested LoanLimitRange type, so changing that type alters this response too.
 */
data class FacilityTypeWithCodeResponse(
    @b_2("data")
    var data: LoanLimitRangeAndTenorResponse.LoanLimitRange
)
