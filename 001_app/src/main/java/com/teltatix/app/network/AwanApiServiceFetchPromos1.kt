/*
 * Success side of promo list loading: each PromoMetaBridaBexResponse it receives is handed,
 * unchanged, to the wrapped callback's onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse

class AwanApiServiceFetchPromos1(private val callback: ResultCallback<PromoMetaBridaBexResponse>) :
    Function1<PromoMetaBridaBexResponse, Unit>
{
    override fun invoke(response: PromoMetaBridaBexResponse) = callback.onSuccess(response)
}
