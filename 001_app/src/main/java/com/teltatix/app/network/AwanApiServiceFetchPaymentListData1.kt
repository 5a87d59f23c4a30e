package com.teltatix.app.network

import api.ResponseCallback
import com.teltatix.app.network.model.response.PaymentBridaBexResponse

/**
 * Hands a successful payment list response unchanged to the callback's onSuccess.
 */
class AwanApiServiceFetchPaymentListData1(private val callback: ResponseCallback<PaymentBridaBexResponse>) :
    Function1<PaymentBridaBexResponse, Unit>
{
    override fun invoke(response: PaymentBridaBexResponse) = callback.onSuccess(response)
}
