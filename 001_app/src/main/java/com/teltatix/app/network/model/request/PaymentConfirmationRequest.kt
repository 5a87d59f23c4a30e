package com.teltatix.app.network.model.request

import pu.b_2

/**
 * Every field defaults to null, so this can be built with no arguments.
 */
data class PaymentConfirmationRequest (
    @b_2("amountPaid")
    var amountPaid: Double? = null,
    @b_2("channel")
    var channel: String? = null
)
