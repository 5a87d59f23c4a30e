/*
 * Gson response that wraps a list of payment records. Each PaymentData carries the amount, bank
 * transfer details, status and channel, and may nest PaymentBreakdownItem entries for each
 * installment.
 */
package com.teltatix.app.stilib.data.model.response

import java.util.Date

import com.google.gson.annotations.SerializedName

data class PaymentBridaBexResponse(
    @SerializedName("data")
    var data: List<PaymentData>
) {
    /**
     * One payment record. Every field is nullable with a null default, so keys absent from the
     * JSON leave those fields null.
     */
    data class PaymentData(
        @SerializedName("expiredAt")
        val expiredAt: Date? = null,
        @SerializedName("createdAt")
        val createdAt: String? = null,
        @SerializedName("amount")
        val amount: Double? = null,
        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,
        @SerializedName("paymentBreakdown")
        val paymentBreakdown: List<PaymentBreakdownItem>? = null,
        @SerializedName("customerId")
        val customerId: Int? = null,
        @SerializedName("transferTitle")
        val transferTitle: String? = null,
        @SerializedName("logo")
        val logo: String? = null,
        @SerializedName("bankName")
        val bankName: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("accountNumber")
        val accountNumber: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("channel")
        val channel: String? = null,
        @SerializedName("paymentMethodId")
        val paymentMethodId: String? = null,
    )
}
