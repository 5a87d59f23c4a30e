/*
 * Gson model for one payment method's details, read from a JSON object whose "data" key holds the
 * method and its list of payment guides. Every property is nullable and defaults to null, so any
 * key missing from the JSON stays null and callers must check each one.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodDetailResponse(
    @SerializedName("data")
    var data: PaymentMethodDetail? = null
) {
    data class PaymentMethodDetail(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("bankName")
        var bankName: String? = null,
        @SerializedName("transferTitle")
        var transferTitle: String? = null,
        @SerializedName("transferSubtitle")
        var transferSubtitle: String? = null,
        @SerializedName("logo")
        var logo: String? = null,
        @SerializedName("verificationTimeDescription")
        var verificationTimeDescription: String? = null,
        @SerializedName("methodType")
        var methodType: String? = null,
        @SerializedName("accountName")
        var accountName: String? = null,
        @SerializedName("accountNumber")
        var accountNumber: String? = null,
        @SerializedName("companyCode")
        var companyCode: String? = null,
        @SerializedName("paymentGuides")
        var paymentGuides: List<PaymentGuides>? = null
    ) {
        data class PaymentGuides(
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("content")
            var content: String? = null
        )
    }
}
