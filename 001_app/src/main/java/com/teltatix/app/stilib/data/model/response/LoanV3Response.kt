package com.teltatix.app.stilib.data.model.response

import pu.b_2
import java.util.Date

/**
 * Both parts default to null, so callers must null-check before paging or reading loans.
 */
data class LoanV3Response(
    @b_2("metadata")
    var metadata: Metadata?=null,
    @b_2("data")
    var dataLoans: List<DataLoans>?=null
){

    data class Metadata(
            @b_2("first")
            var first: Boolean?=false,
            @b_2("last")
            var last: Boolean?=false,
            @b_2("page")
            var page: Int?=0,
            @b_2("totalPages")
            var totalPages: Int?=0,
            @b_2("totalElements")
            var totalElemets: Int?=0,
            @b_2("size")
            var size: Int?=0
    )
    /**
     * The three date fields have no default, so direct construction must pass them, even as null.
     */
    data class DataLoans(
        @b_2("loanId")
        var loanId: String? = "",
        @b_2("status")
        var status: String? = "",
        @b_2("facilityType")
        var facilityType: String? = "",
        @b_2("deliveryDate")
        var deliveryDate: Date?,
        @b_2("repaymentDateExpected")
        var repaymentDateExpected: Date?,
        @b_2("amountToFinance")
        var amountToFinance: Int? = 0,
        @b_2("loanAmount")
        var loanAmount: Int? = 0,
        @b_2("tenor")
        var tenor: String? = "",
        @b_2("paidDate")
        var paidDate: Date?
    )
}
