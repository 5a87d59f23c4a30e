package com.teltatix.app.stilib.data.model.response

import pu.b_2

/**
 * amountPaid is Double, unlike the Int payAmount; both fields may stay null.
 */
data class PaymentConfirmationRequest(
    @b_2("amountPaid")
    var amountPaid: Double? = null,
    @b_2("channel")
    var channel: String? = null
)
