/*
 * Models a paged list of loan applications read with Gson: the top-level object pairs paging
 * metadata with a list of applications. Each application carries a decision status and its
 * requested amount, tenor and billing cycle. All nested properties are nullable, so readers must
 * handle absent values.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Although dataLoans is typed non-null, Gson can leave it null at runtime when the JSON has no
 * "data" key.
 */
data class LoansApplicationV3Response(
    @SerializedName("metadata")
    var metadata: Metadata?,
    @SerializedName("data")
    var dataLoans: List<DataLoans>
) {
    /**
     * page and totalPages locate this slice, and first and last mark its ends.
     */
    data class Metadata(
        @SerializedName("first")
        var first: Boolean? = false,
        @SerializedName("last")
        var last: Boolean? = false,
        @SerializedName("page")
        var page: Int? = 0,
        @SerializedName("totalPages")
        var totalPages: Int? = 0,
        @SerializedName("totalElements")
        var totalElemets: Int? = 0,
        @SerializedName("size")
        var size: Int? = 0
    )

    data class DataLoans(
        @SerializedName("loanApplicationNumber")
        var loanApplicationNumber: String? = "",
        @SerializedName("decision")
        var decision: Decision?,
        @SerializedName("facilityType")
        var facilityType: String? = "",
        @SerializedName("fields")
        var fields: Fields?,
        @SerializedName("createdAt")
        var createdAt: String? = "",
        @SerializedName("tenor")
        var tenor: String? = "",
    ) {
        /**
         * Holds only the decision status text.
         */
        data class Decision(
            @SerializedName("status")
            var status: String? = "",
        )

        data class Fields(
            @SerializedName("amountRequested")
            var amountRequested: Int? = 0,
            @SerializedName("tenorRequested")
            var tenorRequested: Int? = 0,
            @SerializedName("billingCycleRequested")
            var billingCycleRequested: String? = "",
        )
    }
}
