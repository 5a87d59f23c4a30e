package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

/**
 * Errors keep their ApiError, unlike success, which reaches the callback without a payload.
 */
internal class SubmitLoanTransactionShopConfirmOnError(
    private val callback: ResultCallback<*>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
