/*
 * Adapts payment list loading to a one-argument function: each PaymentBridaBexResponse it receives
 * is passed, unchanged, to the wrapped callback's onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.PaymentBridaBexResponse

class AwanApiServiceFetchPaymentListData1(private val callback: ResultCallback<PaymentBridaBexResponse>) :
    Function1<PaymentBridaBexResponse, Unit>
{
    override fun invoke(response: PaymentBridaBexResponse) = callback.onSuccess(response)
}
