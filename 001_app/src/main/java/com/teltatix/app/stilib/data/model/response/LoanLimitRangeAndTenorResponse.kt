package com.teltatix.app.stilib.data.model.response

import pu.b_2

/**
 * Every field in these models is nullable with a default, so any value not filled in stays at that
 * default and callers must null-check it.
 */
data class LoanLimitRangeAndTenorResponse(
    var data: List<LoanLimitRange>? = null
) {

    /**
     * isCreditLimit is nullable but defaults to false, so an unset value reads as false rather
     * than null.
     */
    data class LoanLimitRange (
        @b_2("id")
        var id: Int? = null,

        @b_2("name")
        var name: String? = null,

        @b_2("code")
        var code: String? = null,

        @b_2("status")
        var status: Status? = null,

        @b_2("configuration")
        var configuration: Configuration? = null,

        @b_2("activationStatusHistory")
        var activationStatusHistory: List<ActivationStatusHistory>? = null,

        @b_2("isCreditLimit")
        var isCreditLimit: Boolean? = false
    ){
        /**
         * active is a String here but a Boolean in ActivationStatusHistory, so compare it as text.
         */
        data class Status (
            @b_2("active")
            var active: String? = null,

            @b_2("timestamp")
            var timestamp: String? = null
        )

        data class ActivationStatusHistory (
            @b_2("active")
            var active: Boolean? = false,

            @b_2("timestamp")
            var timestamp: String? = null
        )

        /**
         * Nothing here checks that minimumAmount is at most maximumAmount.
         */
        data class Configuration (
            @b_2("category")
            var category: String? = null,

            @b_2("tenorVariants")
            var tenorVariants: List<TenorVariant>? = null,

            @b_2("minimumAmount")
            var minimumAmount: Double? = null,

            @b_2("maximumAmount")
            var maximumAmount: Double? = null,

            @b_2("firstTimeKycFormId")
            var firstTimeKycFormId: String? = null,

            @b_2("renewalKycFormId")
            var renewalKycFormId: String? = null
        ) {
            data class TenorVariant (
                @b_2("index")
                var index: Int? = null,

                @b_2("tenor")
                var tenor: Int? = null,

                @b_2("billingCycle")
                var billingCycle: String? = null,

                @b_2("interestRate")
                var interestRate: Double? = null,

                @b_2("tenorConverting")
                var tenorConverting: String? = null
            )
        }
    }


}
