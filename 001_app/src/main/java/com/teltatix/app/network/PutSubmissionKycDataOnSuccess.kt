/*
 * Wraps a ResultCallback of AwanResponse as a function, handing each successful AwanResponse to
 * onSuccess unchanged.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class PutSubmissionKycDataOnSuccess(
    private val callback: ResultCallback<AwanResponse>
) : (AwanResponse) -> Unit {
    override fun invoke(response: AwanResponse) = callback.onSuccess(response)
}
