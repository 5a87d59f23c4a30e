/*
 * Adapts a CompletableCallback.Listener to an (ApiError) -> Unit function, forwarding each error
 * to onError.
 */
package app.callbacks

import di.CompletableCallback

class BooleanFailureCallback(
    private val callback: CompletableCallback.Listener
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(error)
    }
}
