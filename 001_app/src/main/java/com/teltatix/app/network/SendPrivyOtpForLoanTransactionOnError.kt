package com.teltatix.app.network

import callback.ApiError
import privy.PrivyOtpCallback

/**
 * Forwards the ApiError to PrivyOtpCallback.onError without wrapping, mapping or logging it.
 */
internal class SendPrivyOtpForLoanTransactionOnError(
    private val callback: PrivyOtpCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
