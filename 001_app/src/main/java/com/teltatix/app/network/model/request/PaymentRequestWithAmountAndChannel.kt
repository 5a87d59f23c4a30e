/*
 * Amount-and-channel payload whose nullable properties have no defaults, so callers must pass
 * both.
 */
package com.teltatix.app.network.model.request

data class PaymentRequestWithAmountAndChannel(
    var amount: Double?,
    var channel: String?
)
