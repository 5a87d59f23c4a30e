package com.teltatix.app.network

import com.teltatix.app.network.model.response.PrivyVerificationResponse
import privy.PrivyVerificationCallback

/**
 * Adapts PrivyVerificationCallback to a function type, forwarding the PrivyVerificationResponse
 * unchanged.
 */
internal class SendPrivyOtpValidateLoanTransactionOnSuccess(
    private val callback: PrivyVerificationCallback
) : (PrivyVerificationResponse) -> Unit {
    override fun invoke(response: PrivyVerificationResponse) = callback.onSuccess(response)
}
