/*
 * Holds one page of payment method entries: Metadata carries the page number, size, totals and
 * first/last flags, while each Data item holds one entry's account, amount, bank, channel, status
 * and timestamps.
 */
package com.teltatix.app.stilib.data.model.response

import java.util.Date

data class PaymentMethodResponseBasedOnStatus(
    var metadata: Metadata,
    var data: MutableList<Data>
) {
    data class Metadata(
        var first: Boolean?,
        var last: Boolean?,
        var page: Int?,
        var size: Int?,
        var totalElements: Int?,
        var totalPages: Int?
    )

    /**
     * createdAt is a Date, but expiredAt is kept as a raw String.
     */
    data class Data(
        var accountNumber: String?,
        var amount: Double?,
        var bankName: String?,
        var channel: String?,
        var createdAt: Date?,
        var expiredAt: String?,
        var id: String?,
        var logo : String?,
        var status: String?,
        var transferTitle: String?,
        var paymentMethodId: String?
    )
}
