package com.teltatix.app.stilib.data.model.response

import pu.b_2

data class FacilityTypeResponse(
    @b_2("data")
    var data: List<FacilityType>
) {
    /**
     * Both fields default to an empty string but still accept null.
     */
    data class FacilityType(
        @b_2("name")
        var name: String? = "",

        @b_2("code")
        var code: String? = "",
    )
}
