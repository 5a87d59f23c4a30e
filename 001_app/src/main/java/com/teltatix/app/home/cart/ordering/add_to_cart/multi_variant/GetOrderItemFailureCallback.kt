/*
 * A failure callback that posts null to the order item LiveData, so observers get the same null as
 * they do for an empty fetch result.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.network.model.response.FetchListProductItemResponse

import app.callbacks.ApiError

internal class GetOrderItemFailureCallback(
    private val liveData: MutableLiveData<FetchListProductItemResponse.DataItem?>,
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        liveData.postValue(null)
    }
}
