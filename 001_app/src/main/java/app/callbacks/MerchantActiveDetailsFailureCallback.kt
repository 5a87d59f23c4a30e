/*
 * Adapts a MerchantDetailsCallback to an (ApiError) -> Unit function, forwarding every error to
 * its onError method.
 */
package app.callbacks

import app.hilt.wiring.MerchantDetailsCallback

class MerchantActiveDetailsFailureCallback(
    private val callback: MerchantDetailsCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
