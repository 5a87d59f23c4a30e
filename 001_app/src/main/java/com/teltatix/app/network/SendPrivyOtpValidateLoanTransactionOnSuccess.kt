/*
 * Exposes a ResultCallback of PrivyVerificationResponse as a function type, so each successful
 * PrivyVerificationResponse reaches onSuccess without any change.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.PrivyVerificationResponse
import app.callbacks.ResultCallback

internal class SendPrivyOtpValidateLoanTransactionOnSuccess(
    private val callback: ResultCallback<PrivyVerificationResponse>
) : (PrivyVerificationResponse) -> Unit {
    override fun invoke(response: PrivyVerificationResponse) = callback.onSuccess(response)
}
