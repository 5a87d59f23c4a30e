package com.teltatix.app.network

import api.ApiError
import api.ResponseCallback
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse

/**
 * Forwards a promo list ApiError unchanged to the callback's onError.
 */
class AwanApiServiceFetchPromos2(private val callback: ResponseCallback<PromoMetaBridaBexResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
