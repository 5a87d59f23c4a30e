package com.teltatix.app.network

import api.ApiError
import api.ResponseCallback
import com.teltatix.app.network.model.response.ValteVanBalanceResponse

/**
 * Forwards a point balance ApiError unchanged to the callback's onError.
 */
class AwanApiServiceGetValteVanBalance2(private val callback: ResponseCallback<ValteVanBalanceResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
