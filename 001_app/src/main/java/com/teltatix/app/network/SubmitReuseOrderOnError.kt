package com.teltatix.app.network

import callback.ApiError
import reuseorder.SubmitReuseOrderCallback

/**
 * Forwards the ApiError to SubmitReuseOrderCallback.onError without adding any handling.
 */
internal class SubmitReuseOrderOnError(
    private val callback: SubmitReuseOrderCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
