/*
 * Adapts a MerchantPersonalCallback to a (MerchantPersonalResponse) -> Unit function, passing each
 * response straight to onSuccess without change.
 */
package app.callbacks

import com.teltatix.app.network.model.response.cart.MerchantPersonalResponse
import app.businessprofile.MerchantPersonalCallback

class MerchantPersonalSuccessCallback(
    private val callback: MerchantPersonalCallback
) : (MerchantPersonalResponse) -> Unit {

    override fun invoke(
        response: MerchantPersonalResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
