/*
 * Gson request body for a KYC origination call; the requested amount, tenor and billing cycle nest
 * under a fields object, and the status string nests under currentStatus.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * kycTierEnable lacks SerializedName, so Gson keys it by its property name; with Gson's default
 * settings, a null field or currentStatus is left out of the JSON.
 */
data class KycOriginationBridaBexRequest(
        @SerializedName("fields")
        var field: Field?,
        @SerializedName("kycSubmissionId")
        var kycSubmissionId: String? = "",
        @SerializedName("facilityType")
        var facilityType: String? = "",
        @SerializedName("internalId")
        var internalId: String? = "",
        @SerializedName("salesCode")
        var salesCode: String? = "",
        @SerializedName("applicationType")
        var applicationType: String? = "",
        @SerializedName("currentStatus")
        var currentStatus: CurrentStatus?,
        var kycTierEnable: Boolean? = false
) {
    data class Field(
            @SerializedName("amountRequested")
            var amountRequested: Double? = 0.0,
            @SerializedName("tenorRequested")
            var tenorRequested: Int? = 0,
            @SerializedName("billingCycleRequested")
            var billingCycleRequested: String? = ""
    )

    data class CurrentStatus(
            @SerializedName("status")
            var status: String? = ""
    )
}
