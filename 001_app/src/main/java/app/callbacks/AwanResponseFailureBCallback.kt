/*
 * Adapts an OtpRequestCallback to an (ApiError) -> Unit function and forwards every error to
 * onError.
 */
package app.callbacks

import app.activity.clicks.OtpRequestCallback

class AwanResponseFailureBCallback(
    private val callback: OtpRequestCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
