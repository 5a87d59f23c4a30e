package com.teltatix.app.network

import callback.ApiError
import privy.PrivyTransactionCallback

/**
 * Errors keep their ApiError, unlike success, which reaches the callback without a payload.
 */
internal class SubmitLoanTransactionShopConfirmOnError(
    private val callback: PrivyTransactionCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
