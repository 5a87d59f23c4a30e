package com.teltatix.app.network

import callbacks.ApiError
import messaging.CurrencyFormatter

/**
 * Function-type adapter that forwards every ApiError to the callback's onError unchanged.
 */
internal class UpdateFcmTokenErrorHandler(
    private val callback: CurrencyFormatter
) : (ApiError) -> Unit {

    override fun invoke(p1: ApiError) {
        callback.onError(p1)
    }
}
