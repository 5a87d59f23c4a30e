/*
 * Casts the failure value to ApiError and forwards it to onError of a callback typed for
 * CancelPromoResponse results.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.CancelPromoResponse

internal class CancelPromoError(
    private val callback: ResultCallback<CancelPromoResponse>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as ApiError
        callback.onError(error)
    }
}
