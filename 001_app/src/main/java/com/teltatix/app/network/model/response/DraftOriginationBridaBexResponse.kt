/*
 * Maps a loan draft JSON response into nested Kotlin objects for Gson. The outer wrapper holds one
 * Draft under the data key, and Draft nests its current status, requested fields and decision.
 * Every property is a nullable var with a default, so callers must null-check each level before
 * reading values.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor that
 * Gson can use, so absent keys keep these defaults; a key sent as explicit null still overwrites
 * them with null.
 */
data class DraftOriginationBridaBexResponse(
    @SerializedName("data")
    var data: Draft? = null,
    ) {
    /**
     * kycSubmissionId, salesCode and internalId default to empty text rather than null when their
     * keys are absent; createdAt is read into a java.util.Date, so the Gson instance must accept
     * the server's date text.
     */
    data class Draft (
        @SerializedName("currentStatus")
        var currentStatus: CurrentStatus? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("fields")
        var fields: Field? = null,
        @SerializedName("facilityType")
        var facilityType: String? = null,
        @SerializedName("applicationType")
        var applicationType: String? = null,
        @SerializedName("kycSubmissionId")
        var kycSubmissionId: String? = "",
        @SerializedName("decision")
        var decision: Decission? = null,
        @SerializedName("locId")
        var locId: Int? = null,
        @SerializedName("loanApplicationNumber")
        var loanApplicationNumber: String? = null,
        @SerializedName("createdAt")
        var createdAt: Date? = null,
        @SerializedName("loanApplicationStatus")
        var loanApplicationStatus: String? = null,
        @SerializedName("supplierId")
        var supplierId: String? = null,
        @SerializedName("supplierName")
        var supplierName: String? = null,
        @SerializedName("salesCode")
        var salesCode: String? = "",
        @SerializedName("internalId")
        var internalId: String? = ""
    ){
        /**
         * timestamp depends on the same Date handling as createdAt.
         */
        data class CurrentStatus (
            @SerializedName("status")
            var status: String? = null,
            @SerializedName("timestamp")
            var timestamp: Date? = null
        )
        /**
         * tenorRequested is an Int while approvedTenor in Decission is a String, so comparing
         * requested and approved tenor needs a conversion.
         */
        data class Field (
            @SerializedName("amountRequested")
            var amountRequested: Double? = null,
            @SerializedName("tenorRequested")
            var tenorRequested: Int? = null,
            @SerializedName("billingCycleRequested")
            var billingCycleRequested: String? = null,
            @SerializedName("previousLoanReceiptImage")
            var previousLoanReceiptImage: String? = null
        )
        data class Decission (
            @SerializedName("status")
            var status: String? = null,
            @SerializedName("reason")
            var reason: String? = null,
            @SerializedName("approvedAmount")
            var approvedAmount: Double? = null,
            @SerializedName("approvedBillingCycle")
            var approvedBillingCycle: String? = null,
            @SerializedName("approvedTenor")
            var approvedTenor: String? = null,
        )
    }
}
