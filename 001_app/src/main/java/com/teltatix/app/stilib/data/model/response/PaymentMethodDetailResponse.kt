/*
 * Gson-mapped model of a payment method detail response, where the top-level "data" object carries
 * one method's bank and transfer details and a list of guide entries. Every property is nullable
 * with a null default, so JSON keys that are absent stay null.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The field target on SerializedName puts the annotation on the backing fields, which Gson reads
 * by reflection.
 */
data class PaymentMethodDetailResponse(
    @field:SerializedName("data")
    var data: PaymentMethodDetail? = null
) {
    /**
     * Each property maps to the JSON key of the same name.
     */
    data class PaymentMethodDetail(
        @field:SerializedName("id")
        var id: String? = null,
        @field:SerializedName("bankName")
        var bankName: String? = null,
        @field:SerializedName("transferTitle")
        var transferTitle: String? = null,
        @field:SerializedName("transferSubtitle")
        var transferSubtitle: String? = null,
        @field:SerializedName("logo")
        var logo: String? = null,
        @field:SerializedName("verificationTimeDescription")
        var verificationTimeDescription: String? = null,
        @field:SerializedName("methodType")
        var methodType: String? = null,
        @field:SerializedName("accountName")
        var accountName: String? = null,
        @field:SerializedName("accountNumber")
        var accountNumber: String? = null,
        @field:SerializedName("companyCode")
        var companyCode: String? = null,
        @field:SerializedName("paymentGuides")
        var paymentGuides: List<PaymentGuides>? = null
    ) {
        /**
         * One payment guide entry, holding a title and its content text.
         */
        data class PaymentGuides(
            @field:SerializedName("title")
            var title: String? = null,
            @field:SerializedName("content")
            var content: String? = null
        )
    }
}
