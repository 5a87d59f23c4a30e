package com.teltatix.app.network

import callback.ApiError
import callback.ResponseCallback
import com.teltatix.app.network.model.response.AwanResponse

/**
 * Hands the ApiError to callback.onError exactly as it was received.
 */
internal class SubmitPersonalDataMerchantOnError(
    private val callback: ResponseCallback<AwanResponse>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
