/*
 * Adapts a ResultCallback of AwanResponse into a function that hands each successful response to
 * onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class SubmitCancelOrderV2OnSuccess(
    private val callback: ResultCallback<AwanResponse>
) : (AwanResponse) -> Unit {
    override fun invoke(response: AwanResponse) = callback.onSuccess(response)
}
