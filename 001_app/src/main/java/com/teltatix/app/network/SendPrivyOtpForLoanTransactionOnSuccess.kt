/*
 * Exposes a ResultCallback of AwanDataResponse as a function type, so each successful
 * AwanDataResponse reaches onSuccess unmodified.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanDataResponse
import app.callbacks.ResultCallback

internal class SendPrivyOtpForLoanTransactionOnSuccess(
    private val callback: ResultCallback<AwanDataResponse>
) : (AwanDataResponse) -> Unit {
    override fun invoke(response: AwanDataResponse) = callback.onSuccess(response)
}
