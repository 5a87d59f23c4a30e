/*
 * Casts an untyped success value to MerchantPersonalResponse and passes it to the callback's
 * onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.cart.MerchantPersonalResponse

internal class FetchMerchantDataSuccess(private val callback: ResultCallback<MerchantPersonalResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null or any other type throws here.
        val result = value as MerchantPersonalResponse
        callback.onSuccess(result)
    }
}
