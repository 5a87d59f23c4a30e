/*
 * A function that hands every ApiError, unchanged, to the wrapped result callback's onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class UpdateFcmTokenErrorHandler(
    private val callback: ResultCallback<*>
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
