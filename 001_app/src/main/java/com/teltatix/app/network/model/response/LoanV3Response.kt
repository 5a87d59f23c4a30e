package com.teltatix.app.network.model.response

import pu.b_2
import java.util.Date

/**
 * Every property has a default, so the class can be built with no arguments, but all are nullable,
 * so readers must still handle null.
 */
data class LoanV3Response(
    @b_2("metadata")
    var metadata : Metadata? = null,
    @b_2("data")
    var dataLoans : List<DataLoans>? = null
){
    /**
     * page, totalPages and size default to 0, so an unset value looks the same as a real zero.
     */
    data class Metadata(
        @b_2("first")
        var first: Boolean? = false,
        @b_2("last")
        var last : Boolean? = false,
        @b_2("page")
        var page : Int? = 0,
        @b_2("totalPages")
        var totalPages : Int? = 0,
        @b_2("totalElements")
        var totalElemets : Int? = 0,
        @b_2("size")
        var size : Int? = 0
    )
    data class DataLoans(
        @b_2("loanId")
        var loanId : String? = "",
        @b_2("status")
        var status : String? = "",
        @b_2("facilityType")
        var facilityType : String? = "",
        @b_2("deliveryDate")
        var deliveryDate : Date? = null,
        @b_2("repaymentDateExpected")
        var repaymentDateExpected : Date? = null,
        @b_2("amountToFinance")
        var amountToFinance : Int? = 0,
        @b_2("loanAmount")
        var loanAmount : Int? = 0,
        @b_2("tenor")
        var tenor : String? = "",
        @b_2("paidDate")
        var paidDate : Date? = null,
    )
}
