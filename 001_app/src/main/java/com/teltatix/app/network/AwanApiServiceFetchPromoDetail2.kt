/*
 * Error side of promo detail loading: each ApiError it is invoked with goes, unchanged, to onError
 * of the wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.PromoDetailResponse

class AwanApiServiceFetchPromoDetail2(private val callback: ResultCallback<PromoDetailResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
