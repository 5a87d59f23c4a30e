/*
 * Pairs a required free-text cancellation message with one of two nested enum reason values.
 */
package com.teltatix.app.network.model.request

data class CancellationReasonRequest(
    val cancellationMessage: String,
    val orderCancelReason: OrderCancelReason
) {
    enum class OrderCancelReason {
        DISCARDED,
        MERCHANT_CANCELLED
    }
}
