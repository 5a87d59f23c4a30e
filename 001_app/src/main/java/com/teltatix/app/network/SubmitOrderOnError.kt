/*
 * Wraps a ResultCallback of SubmitOrderResponse as an (ApiError) -> Unit function that forwards
 * each error to onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SubmitOrderResponse

internal class SubmitOrderOnError(
    private val callback: ResultCallback<SubmitOrderResponse>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
