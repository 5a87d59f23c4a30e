/*
 * Internal adapter that turns a FraudValidationCallback into a function taking
 * DataResponse<ValidateFraudResponse>. It unwraps the envelope and passes only its data field to
 * onSuccess.
 */
package app.callbacks

import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.response.ValidateFraudResponse
import app.home.handlers.FraudValidationCallback

internal class ValidateFraudSuccessCallback(
    private val callback: FraudValidationCallback
) : (DataResponse<ValidateFraudResponse>) -> Unit {

    override fun invoke(
        response: DataResponse<ValidateFraudResponse>
    ) {
        callback.onSuccess(
            response.data
        )
    }
}
