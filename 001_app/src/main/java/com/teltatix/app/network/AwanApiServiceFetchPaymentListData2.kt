/*
 * Error side of payment list loading: each ApiError it is invoked with is forwarded, unchanged, to
 * the wrapped callback's onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.PaymentBridaBexResponse

class AwanApiServiceFetchPaymentListData2(private val callback: ResultCallback<PaymentBridaBexResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
