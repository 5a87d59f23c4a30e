package com.teltatix.app.network

import callback.ApiError
import privy.PrivyVerificationCallback

/**
 * Routes the ApiError to PrivyVerificationCallback.onError exactly as it was received.
 */
internal class SendPrivyOtpValidateLoanTransactionOnError(
    private val callback: PrivyVerificationCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
