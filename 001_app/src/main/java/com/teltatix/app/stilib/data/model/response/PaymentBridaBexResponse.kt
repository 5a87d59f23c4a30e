package com.teltatix.app.stilib.data.model.response

import java.util.Date

import pu.b_2

/**
 * data has no default and cannot be null, so it must always be supplied; an empty list is still
 * valid.
 */
data class PaymentBridaBexResponse(
    @b_2("data")
    var data: List<PaymentData>
) {
    /**
     * Every field defaults to null, so readers must handle null; expiredAt is a Date but createdAt
     * stays a String.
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
