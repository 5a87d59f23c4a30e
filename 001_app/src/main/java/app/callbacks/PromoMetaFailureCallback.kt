/*
 * Adapts a PromoPresenterCallback to an (ApiError) -> Unit function, forwarding every error to its
 * onError.
 */
package app.callbacks

import app.promo2.PromoPresenterCallback

class PromoMetaFailureCallback(
    private val callback: PromoPresenterCallback
) : (ApiError) -> Unit {

    override fun invoke(
        error: ApiError
    ) {
        callback.onError(
            error
        )
    }
}
