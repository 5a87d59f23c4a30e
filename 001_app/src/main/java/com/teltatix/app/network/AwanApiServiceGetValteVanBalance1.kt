package com.teltatix.app.network

import api.ResponseCallback
import com.teltatix.app.network.model.response.ValteVanBalanceResponse

/**
 * Hands the point balance response unchanged to the callback's onSuccess.
 */
class AwanApiServiceGetValteVanBalance1(private val callback: ResponseCallback<ValteVanBalanceResponse>) :
    Function1<ValteVanBalanceResponse, Unit>
{
    override fun invoke(response: ValteVanBalanceResponse) = callback.onSuccess(response)
}
