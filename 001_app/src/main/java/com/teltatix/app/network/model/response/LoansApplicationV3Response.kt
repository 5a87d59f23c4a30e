package com.teltatix.app.network.model.response

import pu.b_2

/**
 * Metadata may be null, but dataLoans is non-null with no default.
 */
data class LoansApplicationV3Response(
    @b_2("metadata")
    var metadata: Metadata?,
    @b_2("data")
    var dataLoans: List<DataLoans>
) {
    /**
     * Every field defaults to false or zero, so a default Metadata reads as page 0 of 0.
     */
    data class Metadata(
        @b_2("first")
        var first: Boolean? = false,
        @b_2("last")
        var last: Boolean? = false,
        @b_2("page")
        var page: Int? = 0,
        @b_2("totalPages")
        var totalPages: Int? = 0,
        @b_2("totalElements")
        var totalElemets: Int? = 0,
        @b_2("size")
        var size: Int? = 0
    )

    /**
     * String fields default to empty yet stay nullable, so readers must handle both empty and
     * null.
     */
    data class DataLoans(
        @b_2("loanApplicationNumber")
        var loanApplicationNumber: String? = "",
        @b_2("decision")
        var decision: Decision?,
        @b_2("facilityType")
        var facilityType: String? = "",
        @b_2("fields")
        var fields: Fields?,
        @b_2("createdAt")
        var createdAt: String? = "",
        @b_2("tenor")
        var tenor: String? = "",
    ) {
        data class Decision(
            @b_2("status")
            var status: String? = "",
        )

        data class Fields(
            @b_2("amountRequested")
            var amountRequested: Int? = 0,
            @b_2("tenorRequested")
            var tenorRequested: Int? = 0,
            @b_2("billingCycleRequested")
            var billingCycleRequested: String? = "",
        )
    }
}
