package com.teltatix.app.network

import callback.ApiError
import cancelorderv2.CancelOrderV2Callback

/**
 * Reports to CancelOrderV2Callback only; CancelOrderCallback is never called from here.
 */
internal class SubmitCancelOrderV2OnError(
    private val callback: CancelOrderV2Callback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
