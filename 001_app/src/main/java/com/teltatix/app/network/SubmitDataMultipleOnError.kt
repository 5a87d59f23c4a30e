/*
 * Wraps a ResultCallback of SubmitApplicationDataResponse as an (ApiError) -> Unit function,
 * passing every error to onError unchanged.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SubmitApplicationDataResponse

internal class SubmitDataMultipleOnError(
    private val callback: ResultCallback<SubmitApplicationDataResponse>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
