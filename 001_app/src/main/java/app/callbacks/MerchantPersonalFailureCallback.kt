/*
 * Adapts a MerchantPersonalCallback to an (ApiError) -> Unit function, forwarding every error to
 * its onError method.
 */
package app.callbacks

import app.businessprofile.MerchantPersonalCallback

class MerchantPersonalFailureCallback(
    private val callback: MerchantPersonalCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
