/*
 * Models one page of payment records: a list of Data entries plus Metadata with the paging
 * counters for the whole result.
 */
package com.teltatix.app.network.model.response

import java.util.Date

data class PaymentMethodResponseBasedOnStatus(
    var metadata: Metadata,
    var data: List<Data>
) {
    /**
     * All fields are nullable, and createdAt is typed as Date while expiredAt stays a plain
     * String.
     */
    data class Data(
        var accountNumber: String?,
        var amount: Double?,
        var bankName: String?,
        var channel: String?,
        var createdAt: Date?,
        var expiredAt: String?,
        var id: String?,
        var logo: String?,
        var status: String?,
        var transferTitle: String?,
        var paymentMethodId: String?
    )

    data class Metadata(
        var first: Boolean?,
        var last: Boolean?,
        var page: Int?,
        var size: Int?,
        var totalElements: Int?,
        var totalPages: Int?
    )

}
