/*
 * Describes, for Gson, a JSON response listing loan products, each with a status, an activation
 * history, and a configuration holding amount bounds and tenor variants. The nested data classes
 * mirror the JSON nesting, and the @field: target puts each SerializedName key on the backing
 * field that Gson reads. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor. Keys missing from the JSON therefore stay null, or false for the
 * Boolean flags.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The data property has no SerializedName, so Gson matches the JSON key by the field name "data".
 */
data class LoanLimitRangeAndTenorResponse(
    var data: List<LoanLimitRange>? = null
) {
    /**
     * One loan product; isCreditLimit defaults to false when the key is absent.
     */
    data class LoanLimitRange(
        @field:SerializedName("id")
        var id: Int? = null,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("code")
        var code: String? = null,

        @field:SerializedName("status")
        var status: Status? = null,

        @field:SerializedName("configuration")
        var configuration: Configuration? = null,

        @field:SerializedName("activationStatusHistory")
        var activationStatusHistory: List<ActivationStatusHistory>? = null,

        @field:SerializedName("isCreditLimit")
        var isCreditLimit: Boolean? = false
    ) {

        /**
         * Current status; active is typed as String here, unlike the Boolean in
         * ActivationStatusHistory.
         */
        data class Status(
            @field:SerializedName("active")
            var active: String? = null,

            @field:SerializedName("timestamp")
            var timestamp: String? = null
        )

        data class ActivationStatusHistory(
            @field:SerializedName("active")
            var active: Boolean? = false,

            @field:SerializedName("timestamp")
            var timestamp: String? = null
        )

        /**
         * The amount bounds are Doubles and may be null independently of each other.
         */
        data class Configuration(
            @field:SerializedName("category")
            var category: String? = null,

            @field:SerializedName("tenorVariants")
            var tenorVariants: List<TenorVariant>? = null,

            @field:SerializedName("minimumAmount")
            var minimumAmount: Double? = null,

            @field:SerializedName("maximumAmount")
            var maximumAmount: Double? = null,

            @field:SerializedName("firstTimeKycFormId")
            var firstTimeKycFormId: String? = null,

            @field:SerializedName("renewalKycFormId")
            var renewalKycFormId: String? = null
        ) {
            /**
             * One selectable tenor option, carrying its own interest rate and billing cycle.
             */
            data class TenorVariant(
                @field:SerializedName("index")
                var index: Int? = null,

                @field:SerializedName("tenor")
                var tenor: Int? = null,

                @field:SerializedName("billingCycle")
                var billingCycle: String? = null,

                @field:SerializedName("interestRate")
                var interestRate: Double? = null,
                @field:SerializedName("tenorConverting")
                var tenorConverting: String? = null
            )
        }
    }
}
