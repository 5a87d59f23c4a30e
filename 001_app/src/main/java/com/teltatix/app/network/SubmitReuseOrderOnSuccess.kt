/*
 * Wraps a ResultCallback of SubmitOrderResponse as a function, so each successful
 * SubmitOrderResponse reaches onSuccess without change.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.SubmitOrderResponse
import app.callbacks.ResultCallback

internal class SubmitReuseOrderOnSuccess(
    private val callback: ResultCallback<SubmitOrderResponse>
) : (SubmitOrderResponse) -> Unit {
    override fun invoke(response: SubmitOrderResponse) = callback.onSuccess(response)
}
