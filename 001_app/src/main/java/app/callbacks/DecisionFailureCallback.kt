/*
 * Internal adapter that turns a DecisionCallback into an (ApiError) -> Unit function and forwards
 * each error to onError.
 */
package app.callbacks

import app.clicklisteners.DecisionCallback

internal class DecisionFailureCallback(
    private val callback: DecisionCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
