package com.teltatix.app.network.model.response

import serialization.JsonKey

/**
 * data defaults to null, so callers must handle a response without a facility.
 */
data class LastFacilityResponse(
    @JsonKey("data")
    var data: LastFacility? = null): AwanResponse() {
    /**
     * renewalEligibility is the only field without a default, so every construction must pass it.
     * The others default to empty, false or 0.0 but stay nullable, so readers still need null
     * checks.
     */
    data class LastFacility(
        @JsonKey("memberVerificationStatus")
        var memberVerificationStatus: String? = "",
        @JsonKey("kycSubmissionStatus")
        var kycSubmissionStatus: String? = "",
        @JsonKey("privyVerificationStatus")
        var privyVerificationStatus: String? = "",
        @JsonKey("loanApplicationStatus")
        var loanApplicationStatus: String? = "",
        @JsonKey("loanApplicationId")
        var loanApplicationId: String? = "",
        @JsonKey("facilityType")
        var facilityType: String? = "",
        @JsonKey("creditLimitActive")
        var creditLimitActive: Boolean? = false,
        @JsonKey("creditLimitExpired")
        var creditLimitExpired: Boolean? = false,
        @JsonKey("creditLimit")
        var creditLimit: Double? = 0.0,
        @JsonKey("activeLoan")
        var activeLoan: Boolean? = false,
        @JsonKey("notRelatedToSupplier")
        var notRelatedToSupplier: Boolean? = false,
        @JsonKey("renewalEligibility")
        var renewalEligibility: RenewalEligibility
    )
    {
        /**
         * Both flags default to false when not supplied.
         */
        data class RenewalEligibility(
            @JsonKey("eligible")
            var eligible: Boolean? = false,
            @JsonKey("early")
            var early: Boolean? = false
        )
    }
}
