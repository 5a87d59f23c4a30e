/*
 * Describes a paged loan list response read through Gson: Metadata holds page position, first and
 * last flags and totals, while dataLoans holds the loan records, each field bound to its JSON key
 * by @SerializedName.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LoanV3Response(
    @SerializedName("metadata")
    var metadata: Metadata?=null,
    @SerializedName("data")
    var dataLoans: List<DataLoans>?=null
){

    /**
     * The property totalElemets still binds to the JSON key totalElements through its annotation,
     * so renaming the Kotlin property does not change parsing.
     */
    data class Metadata(
            @SerializedName("first")
            var first: Boolean?=false,
            @SerializedName("last")
            var last: Boolean?=false,
            @SerializedName("page")
            var page: Int?=0,
            @SerializedName("totalPages")
            var totalPages: Int?=0,
            @SerializedName("totalElements")
            var totalElemets: Int?=0,
            @SerializedName("size")
            var size: Int?=0
    )
    /**
     * The three Date fields have no default, so Kotlin callers must supply them.
     */
    data class DataLoans(
        @SerializedName("loanId")
        var loanId: String? = "",
        @SerializedName("status")
        var status: String? = "",
        @SerializedName("facilityType")
        var facilityType: String? = "",
        @SerializedName("deliveryDate")
        var deliveryDate: Date?,
        @SerializedName("repaymentDateExpected")
        var repaymentDateExpected: Date?,
        @SerializedName("amountToFinance")
        var amountToFinance: Int? = 0,
        @SerializedName("loanAmount")
        var loanAmount: Int? = 0,
        @SerializedName("tenor")
        var tenor: String? = "",
        @SerializedName("paidDate")
        var paidDate: Date?
    )
}
