/*
 * Describes a payment response that Gson fills from JSON: a list of payment records, each of which
 * may carry its own list of PaymentBreakdownItem lines giving installment, amount and fee details.
 * Keys map to properties through SerializedName annotations.
 */
package com.teltatix.app.network.model.response

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Unlike the nested fields, data has no default value, so Kotlin generates no no-argument
 * constructor for this class.
 */
data class PaymentBridaBexResponse(
        @SerializedName("data")
        var data: List<PaymentData>
) {
        /**
         * One payment record: Gson converts expiredAt to a Date, while createdAt stays the raw
         * string, and any key left out of the JSON stays null.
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
