/*
 * Holds a Gson-parsed reply that lists loan products, each with a status, an activation history
 * and a configuration of amount bounds and tenor variants. The types only nest as containers: a
 * response wraps a list of ranges, each range owns one configuration, and each configuration owns
 * its tenor variants. Every field is nullable and mutable, so readers must handle null at each
 * level.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The data key has no annotation, so Gson matches it by the property name.
 */
data class LoanLimitRangeAndTenorResponse(
    var data: List<LoanLimitRange>? = null
) {

    /**
     * isCreditLimit defaults to false rather than null, unlike the other fields.
     */
    data class LoanLimitRange (
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("status")
        var status: Status? = null,

        @SerializedName("configuration")
        var configuration: Configuration? = null,

        @SerializedName("activationStatusHistory")
        var activationStatusHistory: List<ActivationStatusHistory>? = null,

        @SerializedName("isCreditLimit")
        var isCreditLimit: Boolean? = false
    ){
        /**
         * Here active is read as a string, while the history entries below carry it as a boolean.
         */
        data class Status (
            @SerializedName("active")
            var active: String? = null,

            @SerializedName("timestamp")
            var timestamp: String? = null
        )

        data class ActivationStatusHistory (
            @SerializedName("active")
            var active: Boolean? = false,

            @SerializedName("timestamp")
            var timestamp: String? = null
        )

        /**
         * Holds the amount bounds as doubles and two KYC form ids, one for a first request and one
         * for a renewal.
         */
        data class Configuration (
            @SerializedName("category")
            var category: String? = null,

            @SerializedName("tenorVariants")
            var tenorVariants: List<TenorVariant>? = null,

            @SerializedName("minimumAmount")
            var minimumAmount: Double? = null,

            @SerializedName("maximumAmount")
            var maximumAmount: Double? = null,

            @SerializedName("firstTimeKycFormId")
            var firstTimeKycFormId: String? = null,

            @SerializedName("renewalKycFormId")
            var renewalKycFormId: String? = null
        ) {
            data class TenorVariant (
                @SerializedName("index")
                var index: Int? = null,

                @SerializedName("tenor")
                var tenor: Int? = null,

                @SerializedName("billingCycle")
                var billingCycle: String? = null,

                @SerializedName("interestRate")
                var interestRate: Double? = null,

                @SerializedName("tenorConverting")
                var tenorConverting: String? = null
            )
        }
    }


}
