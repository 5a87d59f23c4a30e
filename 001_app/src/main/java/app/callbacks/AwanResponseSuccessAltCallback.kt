/*
 * Adapts a BuyCouponCallback to an (AwanResponse) -> Unit function, passing each response straight
 * to onSuccess without change.
 */
package app.callbacks

import com.teltatix.app.network.model.response.AwanResponse
import app.valtevan.coupon.BuyCouponCallback

class AwanResponseSuccessAltCallback(
    private val callback: BuyCouponCallback
) : (AwanResponse) -> Unit {

    override fun invoke(
        response: AwanResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
