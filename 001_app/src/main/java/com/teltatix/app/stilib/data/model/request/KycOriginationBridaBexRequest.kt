/*
 * Gson request body for a KYC origination submission: identifiers and application details, with
 * nested requested loan terms and a current status.
 */
package com.teltatix.app.stilib.data.model.request

import com.google.gson.annotations.SerializedName

data class KycOriginationBridaBexRequest(
    @field:SerializedName("fields") var field: Field?,
    @field:SerializedName("kycSubmissionId") var kycSubmissionId: String? = "",
    @field:SerializedName("facilityType") var facilityType: String? = "",
    @field:SerializedName("internalId") var internalId: String? = "",
    @field:SerializedName("salesCode") var salesCode: String? = "",
    @field:SerializedName("applicationType") var applicationType: String? = "",
    @field:SerializedName("currentStatus") var currentStatus: CurrentStatus?,
    var kycTierEnable: Boolean? = false
) {
    data class Field(
        @field:SerializedName("amountRequested") var amountRequested: Double? = 0.0,
        @field:SerializedName("tenorRequested") var tenorRequested: Int? = 0,
        @field:SerializedName("billingCycleRequested") var billingCycleRequested: String? = ""
    )

    data class CurrentStatus(
        @field:SerializedName("status") var status: String? = ""
    )
}
