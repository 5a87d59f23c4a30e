package com.teltatix.app.network

import com.teltatix.app.network.model.response.SubmitOrderResponse
import reuseorder.SubmitReuseOrderCallback

/**
 * Reuse orders get a SubmitOrderResponse, which is forwarded unchanged to
 * SubmitReuseOrderCallback.onSuccess.
 */
internal class SubmitReuseOrderOnSuccess(
    private val callback: SubmitReuseOrderCallback
) : (SubmitOrderResponse) -> Unit {
    override fun invoke(response: SubmitOrderResponse) = callback.onSuccess(response)
}
