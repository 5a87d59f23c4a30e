package com.teltatix.app.network.model.response

import pu.b_2

data class FacilityTypeResponse(
    @b_2("data")
    var data: List<FacilityType>
) {
    /**
     * name and code default to empty strings but still accept null.
     */
    data class FacilityType(
        @b_2("name")
        var name: String? = "",
        @b_2("code")
        var code: String? = ""
    )
}
