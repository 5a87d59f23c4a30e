package com.teltatix.app.network.model.response

import java.util.Date
import pu.b_2

/**
 * data is the only property with no default and a non-null type, so every instance carries a list,
 * possibly empty. It is a var, so it can be replaced after construction.
 */
data class PaymentBridaBexResponse(
        @b_2("data")
        var data: List<PaymentData>
) {
        /**
         * Every field defaults to null, so callers must null-check each one. expiredAt is a Date
         * but createdAt is a String, so the two cannot be compared without parsing.
         */
        data class PaymentData(
                @b_2("expiredAt")
                val expiredAt: Date? = null,

                @b_2("createdAt")
                val createdAt: String? = null,

                @b_2("amount")
                val amount: Double? = null,

                @b_2("phoneNumber")
                val phoneNumber: String? = null,

                @b_2("paymentBreakdown")
                val paymentBreakdown: List<PaymentBreakdownItem>? = null,

                @b_2("customerId")
                val customerId: Int? = null,

                @b_2("transferTitle")
                val transferTitle: String? = null,

                @b_2("logo")
                val logo: String? = null,

                @b_2("bankName")
                val bankName: String? = null,

                @b_2("id")
                val id: String? = null,

                @b_2("accountNumber")
                val accountNumber: String? = null,

                @b_2("status")
                val status: String? = null,

                @b_2("channel")
                val channel: String? = null,

                @b_2("paymentMethodId")
                val paymentMethodId: String? = null,

                )

}
