/*
 * Gson model for a response whose "data" object holds one loan-application draft with its status,
 * requested terms, decision and identifiers. Every property is a nullable var with a default, so
 * Kotlin provides a no-arg constructor that Gson uses, and keys missing from the JSON keep those
 * defaults. The nested classes map the nested JSON objects.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each annotation targets the backing field because Gson reads and writes fields by reflection,
 * not through getters.
 */
data class DraftOriginationBridaBexResponse (
    @field:SerializedName("data")
    var `data`: Draft? = null
){
    /**
     * If kycSubmissionId, salesCode or internalId is missing from the JSON, it stays an empty
     * string, while other absent keys stay null. An explicit JSON null still sets any of them to
     * null.
     */
    data class Draft(
        @field:SerializedName("currentStatus")
        var currentStatus: Draft.CurrentStatus? = null,

        @field:SerializedName("id")
        var id: String? = null,

        @field:SerializedName("fields")
        var fields: Field? = null,

        @field:SerializedName("facilityType")
        var facilityType: String? = null,

        @field:SerializedName("applicationType")
        var applicationType: String? = null,

        @field:SerializedName("kycSubmissionId")
        var kycSubmissionId: String? = "",

        @field:SerializedName("decision")
        var decision: Draft.Decission? = null,

        @field:SerializedName("locId")
        var locId: Int? = null,

        @field:SerializedName("loanApplicationNumber")
        var loanApplicationNumber: String? = null,

        @field:SerializedName("createdAt")
        var createdAt: Date? = null,

        @field:SerializedName("loanApplicationStatus")
        var loanApplicationStatus: String? = null,

        @field:SerializedName("supplierId")
        var supplierId: String? = null,

        @field:SerializedName("supplierName")
        var supplierName: String? = null,

        @field:SerializedName("salesCode")
        var salesCode: String? = "",

        @field:SerializedName("internalId")
        var internalId: String? = "",

        ){
        /**
         * A status string paired with the timestamp sent beside it under currentStatus.
         */
        data class CurrentStatus(
            @field:SerializedName("status")
            var status: String? = null,

            @field:SerializedName("timestamp")
            var timestamp: Date? = null
        )

        /**
         * The requested amount is a Double, so it carries floating-point rounding.
         */
        data class Field(
            @field:SerializedName("amountRequested")
            var amountRequested: Double? = null,

            @field:SerializedName("tenorRequested")
            var tenorRequested: Int? = null,

            @field:SerializedName("billingCycleRequested")
            var billingCycleRequested: String? = null,

            @field:SerializedName("previousLoanReceiptImage")
            var previousLoanReceiptImage: String? = null
        )

        /**
         * approvedTenor is a String while tenorRequested is an Int, so comparing the requested and
         * approved tenor needs a conversion.
         */
        data class Decission(
            @field:SerializedName("status")
            var status: String? = null,

            @field:SerializedName("reason")
            var reason: String? = null,

            @field:SerializedName("approvedAmount")
            var approvedAmount: Double? = null,

            @field:SerializedName("approvedBillingCycle")
            var approvedBillingCycle: String? = null,

            @field:SerializedName("approvedTenor")
            var approvedTenor: String? = null
        )
    }
}
