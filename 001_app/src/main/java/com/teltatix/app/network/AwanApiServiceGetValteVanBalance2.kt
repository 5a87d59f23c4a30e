/*
 * Error side of the ValteVan balance request: each ApiError it receives is passed, unchanged, to
 * onError of the wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.ValteVanBalanceResponse

class AwanApiServiceGetValteVanBalance2(private val callback: ResultCallback<ValteVanBalanceResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
