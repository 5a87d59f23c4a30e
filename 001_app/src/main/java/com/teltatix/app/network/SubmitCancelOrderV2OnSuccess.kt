package com.teltatix.app.network

import cancelorderv2.CancelOrderV2Callback
import com.teltatix.app.network.model.response.AwanResponse

/**
 * Same shape as SubmitCancelOrderOnSuccess, but reports only to CancelOrderV2Callback.
 */
internal class SubmitCancelOrderV2OnSuccess(
    private val callback: CancelOrderV2Callback
) : (AwanResponse) -> Unit {
    override fun invoke(response: AwanResponse) = callback.onSuccess(response)
}
