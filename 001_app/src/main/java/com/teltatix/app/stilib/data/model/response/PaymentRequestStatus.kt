package com.teltatix.app.stilib.data.model.response

import pu.b_2

/**
 * Unlike the sibling models, status is non-null and has no default.
 */
data class PaymentRequestStatus(
    @field:b_2("status")
    var status: String
)
