/*
 * Wraps an optional payload reused from PaymentMethodResponseBasedOnStatus.Data.
 */
package com.teltatix.app.network.model.response

data class PaymentBridaBexPostResponse(
    val data: PaymentMethodResponseBasedOnStatus.Data? = null
)
