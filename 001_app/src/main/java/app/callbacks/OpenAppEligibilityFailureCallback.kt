/*
 * Adapts an EligibilityCallback to an (ApiError) -> Unit function, forwarding every error to
 * onError.
 */
package app.callbacks

import app.login.EligibilityCallback

class OpenAppEligibilityFailureCallback(
    private val callback: EligibilityCallback
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
