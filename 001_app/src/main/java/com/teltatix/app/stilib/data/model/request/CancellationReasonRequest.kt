/*
 * Request body pairing a required cancellation message with one of two fixed cancel reasons.
 */
package com.teltatix.app.stilib.data.model.request

data class CancellationReasonRequest(
    val cancellationMessage: String,
    val orderCancelReason: OrderCancelReason
) {
    enum class OrderCancelReason {
        DISCARDED,
        MERCHANT_CANCELLED
    }
}
