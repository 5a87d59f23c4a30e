package com.teltatix.app.stilib.data.model.response

import pu.b_2
import java.util.Date

/**
 * Every property is nullable with a default, so the class can be built with no arguments, and
 * callers must handle null at each level.
 */
data class DraftOriginationBridaBexResponse (
    @field:b_2("data")
    var `data`: Draft? = null
){
    /**
     * kycSubmissionId, salesCode and internalId default to an empty string rather than null, so a
     * default-built Draft holds "" there, while every other field starts as null.
     */
    data class Draft(
        @field:b_2("currentStatus")
        var currentStatus: Draft.CurrentStatus? = null,

        @field:b_2("id")
        var id: String? = null,

        @field:b_2("fields")
        var fields: Field? = null,

        @field:b_2("facilityType")
        var facilityType: String? = null,

        @field:b_2("applicationType")
        var applicationType: String? = null,

        @field:b_2("kycSubmissionId")
        var kycSubmissionId: String? = "",

        @field:b_2("decision")
        var decision: Draft.Decission? = null,

        @field:b_2("locId")
        var locId: Int? = null,

        @field:b_2("loanApplicationNumber")
        var loanApplicationNumber: String? = null,

        @field:b_2("createdAt")
        var createdAt: Date? = null,

        @field:b_2("loanApplicationStatus")
        var loanApplicationStatus: String? = null,

        @field:b_2("supplierId")
        var supplierId: String? = null,

        @field:b_2("supplierName")
        var supplierName: String? = null,

        @field:b_2("salesCode")
        var salesCode: String? = "",

        @field:b_2("internalId")
        var internalId: String? = "",

        ){
        data class CurrentStatus(
            @field:b_2("status")
            var status: String? = null,

            @field:b_2("timestamp")
            var timestamp: Date? = null
        )

        data class Field(
            @field:b_2("amountRequested")
            var amountRequested: Double? = null,

            @field:b_2("tenorRequested")
            var tenorRequested: Int? = null,

            @field:b_2("billingCycleRequested")
            var billingCycleRequested: String? = null,

            @field:b_2("previousLoanReceiptImage")
            var previousLoanReceiptImage: String? = null
        )

        /**
         * approvedTenor is a String while Field.tenorRequested is an Int, so comparing requested
         * and approved tenor needs a conversion.
         */
        data class Decission(
            @field:b_2("status")
            var status: String? = null,

            @field:b_2("reason")
            var reason: String? = null,

            @field:b_2("approvedAmount")
            var approvedAmount: Double? = null,

            @field:b_2("approvedBillingCycle")
            var approvedBillingCycle: String? = null,

            @field:b_2("approvedTenor")
            var approvedTenor: String? = null
        )
    }
}
