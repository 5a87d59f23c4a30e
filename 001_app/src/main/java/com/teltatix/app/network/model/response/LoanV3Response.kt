/*
 * Gson maps a paged loan-list response into a metadata block describing paging and a list of loan
 * entries. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and any keys that are absent keep these defaults.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LoanV3Response(
    @SerializedName("metadata")
    var metadata : Metadata? = null,
    @SerializedName("data")
    var dataLoans : List<DataLoans>? = null
){
    /**
     * The property totalElemets reads the JSON key "totalElements", so renaming the property
     * leaves parsing unchanged.
     */
    data class Metadata(
        @SerializedName("first")
        var first: Boolean? = false,
        @SerializedName("last")
        var last : Boolean? = false,
        @SerializedName("page")
        var page : Int? = 0,
        @SerializedName("totalPages")
        var totalPages : Int? = 0,
        @SerializedName("totalElements")
        var totalElemets : Int? = 0,
        @SerializedName("size")
        var size : Int? = 0
    )
    /**
     * The Date fields depend on the Gson instance's date handling. Both amounts are whole Ints, so
     * a fractional value fails to parse.
     */
    data class DataLoans(
        @SerializedName("loanId")
        var loanId : String? = "",
        @SerializedName("status")
        var status : String? = "",
        @SerializedName("facilityType")
        var facilityType : String? = "",
        @SerializedName("deliveryDate")
        var deliveryDate : Date? = null,
        @SerializedName("repaymentDateExpected")
        var repaymentDateExpected : Date? = null,
        @SerializedName("amountToFinance")
        var amountToFinance : Int? = 0,
        @SerializedName("loanAmount")
        var loanAmount : Int? = 0,
        @SerializedName("tenor")
        var tenor : String? = "",
        @SerializedName("paidDate")
        var paidDate : Date? = null,
    )
}
