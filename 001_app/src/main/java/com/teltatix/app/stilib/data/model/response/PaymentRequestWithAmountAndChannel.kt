/*
 * Pairs an optional amount with an optional channel string.
 */
package com.teltatix.app.stilib.data.model.response

data class PaymentRequestWithAmountAndChannel(
    var amount: Double?,
    var channel: String?
)
