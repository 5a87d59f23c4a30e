/*
 * Models a JSON reply whose "data" object Gson maps into LastFacility, using the key names in the
 * SerializedName annotations. LastFacility holds status strings, credit-limit flags and amount,
 * and a nested RenewalEligibility.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * data stays null when the reply has no "data" key, so readers must null-check it.
 */
data class LastFacilityResponse(
    @SerializedName("data")
    var data: LastFacility? = null): AwanResponse() {
    /**
     * renewalEligibility has no default, so Kotlin creates no no-arg constructor; Gson then builds
     * instances without running the constructor, and missing keys read as null rather than their
     * defaults.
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
    )
    {
        /**
         * Every field has a default, so Gson can use the generated no-arg constructor and missing
         * keys keep false.
         */
        data class RenewalEligibility(
            @SerializedName("eligible")
            var eligible: Boolean? = false,
            @SerializedName("early")
            var early: Boolean? = false
        )
    }
}
