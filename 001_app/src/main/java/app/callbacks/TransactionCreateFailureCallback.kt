/*
 * Adapts a TransactionCreateCallback to an (ApiError) -> Unit function, forwarding every error to
 * onError.
 */
package app.callbacks

import app.salesrecord.TransactionCreateCallback

class TransactionCreateFailureCallback(
    private val callback: TransactionCreateCallback
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
