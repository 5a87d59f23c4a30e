/*
 * Error side of promo list loading: each ApiError it receives is handed, unchanged, to the wrapped
 * callback's onError method.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse

class AwanApiServiceFetchPromos2(private val callback: ResultCallback<PromoMetaBridaBexResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
