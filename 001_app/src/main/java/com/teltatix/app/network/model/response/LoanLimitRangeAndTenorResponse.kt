package com.teltatix.app.network.model.response

import json.JsonKey

/**
 * Unlike the nested fields, data carries no key annotation, so its JSON name is not pinned
 * separately from the property name.
 */
data class LoanLimitRangeAndTenorResponse(
    var data: List<LoanLimitRange>? = null
) {
    /**
     * Every property is nullable, so callers must handle null for each; isCreditLimit starts as
     * false rather than null.
     */
    data class LoanLimitRange(
        @field:JsonKey("id")
        var id: Int? = null,

        @field:JsonKey("name")
        var name: String? = null,

        @field:JsonKey("code")
        var code: String? = null,

        @field:JsonKey("status")
        var status: Status? = null,

        @field:JsonKey("configuration")
        var configuration: Configuration? = null,

        @field:JsonKey("activationStatusHistory")
        var activationStatusHistory: List<ActivationStatusHistory>? = null,

        @field:JsonKey("isCreditLimit")
        var isCreditLimit: Boolean? = false
    ) {

        /**
         * Here active is a String, while ActivationStatusHistory.active is a Boolean, so the two
         * cannot be compared directly.
         */
        data class Status(
            @field:JsonKey("active")
            var active: String? = null,

            @field:JsonKey("timestamp")
            var timestamp: String? = null
        )

        data class ActivationStatusHistory(
            @field:JsonKey("active")
            var active: Boolean? = false,

            @field:JsonKey("timestamp")
            var timestamp: String? = null
        )

        /**
         * minimumAmount and maximumAmount may each be null on their own; no ordering between them
         * is enforced here.
         */
        data class Configuration(
            @field:JsonKey("category")
            var category: String? = null,

            @field:JsonKey("tenorVariants")
            var tenorVariants: List<TenorVariant>? = null,

            @field:JsonKey("minimumAmount")
            var minimumAmount: Double? = null,

            @field:JsonKey("maximumAmount")
            var maximumAmount: Double? = null,

            @field:JsonKey("firstTimeKycFormId")
            var firstTimeKycFormId: String? = null,

            @field:JsonKey("renewalKycFormId")
            var renewalKycFormId: String? = null
        ) {
            data class TenorVariant(
                @field:JsonKey("index")
                var index: Int? = null,

                @field:JsonKey("tenor")
                var tenor: Int? = null,

                @field:JsonKey("billingCycle")
                var billingCycle: String? = null,

                @field:JsonKey("interestRate")
                var interestRate: Double? = null,
                @field:JsonKey("tenorConverting")
                var tenorConverting: String? = null
            )
        }
    }
}
