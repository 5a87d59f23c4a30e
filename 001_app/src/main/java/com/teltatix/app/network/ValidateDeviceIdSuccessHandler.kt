/*
 * Unwraps a DataResponse and passes only its data field to the callback's onSuccess. The callback
 * takes a nullable ValidateFraudResponse, so it does not require data to be present.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.response.ValidateFraudResponse
import app.callbacks.ResultCallback

internal class ValidateDeviceIdSuccessHandler(
    private val callback: ResultCallback<ValidateFraudResponse?>
) : (DataResponse<ValidateFraudResponse>) -> Unit {
    override fun invoke(response: DataResponse<ValidateFraudResponse>) {
        callback.onSuccess(response.data)
    }
}
