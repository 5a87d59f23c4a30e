/*
 * Wraps a ResultCallback of ProfileNonBridaBexResponse as an (ApiError) -> Unit function, passing
 * every error unchanged to its onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.ProfileNonBridaBexResponse

internal class SubmitProfileNonBridaBexUserOnError(
    private val callback: ResultCallback<ProfileNonBridaBexResponse>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
