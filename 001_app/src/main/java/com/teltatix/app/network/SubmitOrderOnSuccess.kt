/*
 * Wraps a ResultCallback of SubmitOrderResponse as a success function that passes each response to
 * onSuccess unchanged.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SubmitOrderResponse

internal class SubmitOrderOnSuccess(
    private val callback: ResultCallback<SubmitOrderResponse>
) : (SubmitOrderResponse) -> Unit {
    override fun invoke(response: SubmitOrderResponse) = callback.onSuccess(response)
}
