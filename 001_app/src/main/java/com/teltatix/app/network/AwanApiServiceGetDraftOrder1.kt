/*
 * Success side of draft order loading: each OrderDraftResponse it is invoked with is handed,
 * unchanged, to the wrapped callback's onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse

class AwanApiServiceGetDraftOrder1(private val callback: ResultCallback<OrderDraftResponse>) :
    Function1<OrderDraftResponse, Unit>
{
    override fun invoke(response: OrderDraftResponse) = callback.onSuccess(response)
}
