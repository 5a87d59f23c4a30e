package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import messaging.CurrencyFormatter

/**
 * Wraps the callback as a function type; the response passes through untouched.
 */
internal class UpdateFcmTokenSuccessHandler(
    private val callback: CurrencyFormatter
) : (AwanResponse) -> Unit {
    override fun invoke(p1: AwanResponse) {
        callback.onSuccess(p1)
    }
}
