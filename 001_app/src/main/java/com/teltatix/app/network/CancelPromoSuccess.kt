package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.CancelPromoResponse

internal class CancelPromoSuccess(private val callback: ResultCallback<CancelPromoResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The callback is generic, but p1 is checked only by this cast.
        val result = p1 as CancelPromoResponse
        callback.onSuccess(result)
    }
}
