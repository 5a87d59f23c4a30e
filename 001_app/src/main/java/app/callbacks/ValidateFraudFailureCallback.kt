/*
 * Internal adapter that turns a FraudValidationCallback into an (ApiError) -> Unit function and
 * forwards every error to onError.
 */
package app.callbacks

import app.home.handlers.FraudValidationCallback

internal class ValidateFraudFailureCallback(
    private val callback: FraudValidationCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
