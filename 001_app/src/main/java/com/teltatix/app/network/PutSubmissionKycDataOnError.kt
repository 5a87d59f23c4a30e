/*
 * Wraps a ResultCallback of AwanResponse as an (ApiError) -> Unit function, forwarding every error
 * unchanged to onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class PutSubmissionKycDataOnError(
    private val callback: ResultCallback<AwanResponse>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
