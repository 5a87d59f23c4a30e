package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.cart.MerchantPersonalResponse

internal class FetchMerchantDataSuccess(private val callback: ResultCallback<MerchantPersonalResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The payload is typed only at runtime: non-MerchantPersonalResponse values throw here.
        val result = p1 as MerchantPersonalResponse
        callback.onSuccess(result)
    }
}
