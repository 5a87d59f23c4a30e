package com.teltatix.app.network.model

import json.JsonName

/**
 * status is non-null with no default, so it must be supplied.
 */
data class PaymentRequestStatus(
    @field:JsonName("status")
    var status :String
)
