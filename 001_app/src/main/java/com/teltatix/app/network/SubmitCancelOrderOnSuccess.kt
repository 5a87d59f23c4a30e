package com.teltatix.app.network

import cancelorder.CancelOrderCallback
import com.teltatix.app.network.model.response.AwanResponse

/**
 * Forwards the AwanResponse to CancelOrderCallback.onSuccess; the body is not inspected here.
 */
internal class SubmitCancelOrderOnSuccess(
    private val callback: CancelOrderCallback
) : (AwanResponse) -> Unit {
    override fun invoke(response: AwanResponse) = callback.onSuccess(response)
}
