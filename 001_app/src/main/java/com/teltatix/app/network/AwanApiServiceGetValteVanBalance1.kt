/*
 * Success side of the ValteVan balance request: each ValteVanBalanceResponse it receives is
 * passed, unchanged, to onSuccess of the wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.ValteVanBalanceResponse

class AwanApiServiceGetValteVanBalance1(private val callback: ResultCallback<ValteVanBalanceResponse>) :
    Function1<ValteVanBalanceResponse, Unit>
{
    override fun invoke(response: ValteVanBalanceResponse) = callback.onSuccess(response)
}
