package com.teltatix.app.network

import callback.ApiError
import callback.ResponseCallback
import com.teltatix.app.network.model.response.ProfileNonBridaBexResponse

/**
 * Passes the ApiError to the ResponseCallback's onError unchanged; the response type is not
 * involved.
 */
internal class SubmitProfileNonBridaBexUserOnError(
    private val callback: ResponseCallback<ProfileNonBridaBexResponse>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
