package com.teltatix.app.network

import callback.ApiError
import cancelorder.CancelOrderCallback

/**
 * Forwards the ApiError to CancelOrderCallback.onError with no retry or mapping.
 */
internal class SubmitCancelOrderOnError(
    private val callback: CancelOrderCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
