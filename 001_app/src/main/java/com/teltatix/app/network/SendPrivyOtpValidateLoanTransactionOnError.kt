/*
 * Adapts a star-projected ResultCallback to a function type, and every ApiError goes straight to
 * its onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class SendPrivyOtpValidateLoanTransactionOnError(
    private val callback: ResultCallback<*>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
