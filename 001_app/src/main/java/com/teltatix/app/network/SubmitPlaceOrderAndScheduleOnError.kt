package com.teltatix.app.network

import callback.ApiError
import placeorder.PlaceOrderCallback

/**
 * Routes the ApiError to PlaceOrderCallback.onError with no translation or retry.
 */
internal class SubmitPlaceOrderAndScheduleOnError(
    private val callback: PlaceOrderCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
