package com.teltatix.app.network

import cf.ApiError
import cf.ResponseCallback
import com.teltatix.app.network.model.response.CancelPromoResponse

internal class CancelPromoError(
    private val callback: ResponseCallback<CancelPromoResponse>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The error payload must be a non-null ApiError; anything else throws.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
