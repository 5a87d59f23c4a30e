package com.teltatix.app.network

import callback.ApiError
import callback.ResponseCallback
import com.teltatix.app.network.model.response.AwanResponse

/**
 * Hands the ApiError to callback.onError unchanged and adds no handling of its own.
 */
internal class PutSubmissionKycDataOnError(
    private val callback: ResponseCallback<AwanResponse>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
