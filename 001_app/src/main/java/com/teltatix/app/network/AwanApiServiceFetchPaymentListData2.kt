package com.teltatix.app.network

import api.ApiError
import api.ResponseCallback
import com.teltatix.app.network.model.response.PaymentBridaBexResponse

/**
 * Forwards a payment list ApiError unchanged to the callback's onError.
 */
class AwanApiServiceFetchPaymentListData2(private val callback: ResponseCallback<PaymentBridaBexResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
