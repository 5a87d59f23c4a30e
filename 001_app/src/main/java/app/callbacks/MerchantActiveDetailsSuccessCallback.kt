/*
 * Adapts a MerchantDetailsCallback to a (MerchantActiveDetailsResponse) -> Unit function, passing
 * each response straight to onSuccess without change.
 */
package app.callbacks

import com.teltatix.app.network.model.response.MerchantActiveDetailsResponse
import app.hilt.wiring.MerchantDetailsCallback

class MerchantActiveDetailsSuccessCallback(
    private val callback: MerchantDetailsCallback
) : (MerchantActiveDetailsResponse) -> Unit {

    override fun invoke(
        response: MerchantActiveDetailsResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
