/*
 * Models a response whose data field carries the latest facility state: verification, KYC
 * submission and loan statuses, credit-limit figures and renewal eligibility. Each SerializedName
 * maps a property to its JSON key for Gson.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class LastFacilityResponse(
    @SerializedName("data")
    var data: LastFacility? = null
) : AwanResponse() {
    /**
     * Because renewalEligibility has no default, this class has no no-argument constructor, so
     * Gson builds it without running the constructor and keys missing from the JSON stay null
     * instead of taking these defaults.
     */
    data class LastFacility(
        @SerializedName("memberVerificationStatus")
        var memberVerificationStatus: String? = "",
        @SerializedName("kycSubmissionStatus")
        var kycSubmissionStatus: String? = "",
        @SerializedName("privyVerificationStatus")
        var privyVerificationStatus: String? = "",
        @SerializedName("loanApplicationStatus")
        var loanApplicationStatus: String? = "",
        @SerializedName("loanApplicationId")
        var loanApplicationId: String? = "",
        @SerializedName("facilityType")
        var facilityType: String? = "",
        @SerializedName("creditLimitActive")
        var creditLimitActive: Boolean? = false,
        @SerializedName("creditLimitExpired")
        var creditLimitExpired: Boolean? = false,
        @SerializedName("creditLimit")
        var creditLimit: Double? = 0.0,
        @SerializedName("activeLoan")
        var activeLoan: Boolean? = false,
        @SerializedName("notRelatedToSupplier")
        var notRelatedToSupplier: Boolean? = false,
        @SerializedName("renewalEligibility")
        var renewalEligibility: RenewalEligibility
    ) {
        /**
         * Every field has a default, so Gson can use a no-argument constructor here.
         */
        data class RenewalEligibility(
            @SerializedName("eligible")
            var eligible: Boolean? = false,
            @SerializedName("early")
            var early: Boolean? = false
        )
    }
}
