package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.CancelPromoResponse

internal class CancelPromoSuccess(private val callback: ResultCallback<CancelPromoResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The callback is generic, but value is checked only by this cast.
        val result = value as CancelPromoResponse
        callback.onSuccess(result)
    }
}
