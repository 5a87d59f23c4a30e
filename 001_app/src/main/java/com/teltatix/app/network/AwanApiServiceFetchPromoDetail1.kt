/*
 * Success side of promo detail loading: each PromoDetailResponse it is invoked with goes,
 * unchanged, to onSuccess of the wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.PromoDetailResponse

class AwanApiServiceFetchPromoDetail1(private val callback: ResultCallback<PromoDetailResponse>) :
    Function1<PromoDetailResponse, Unit>
{
    override fun invoke(response: PromoDetailResponse) = callback.onSuccess(response)
}
