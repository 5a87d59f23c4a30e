package com.teltatix.app.network

import callback.ApiError
import callback.ResponseCallback
import com.teltatix.app.network.model.response.SubmitOrderResponse

/**
 * Passes the ApiError straight to callback.onError, and nothing is retried or translated.
 */
internal class SubmitOrderOnError(
    private val callback: ResponseCallback<SubmitOrderResponse>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
