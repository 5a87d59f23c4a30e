/*
 * Adapts a coupon-used result callback into a function over CouponUsedResponse, delivering each
 * response to onSuccess as it is.
 */
package app.callbacks

import com.teltatix.app.network.model.response.CouponUsedResponse

class CouponUsedSuccessCallback(callback: ResultCallback<CouponUsedResponse>) : (CouponUsedResponse) -> Unit {
    @JvmField
    val callback: ResultCallback<CouponUsedResponse> = callback

    override fun invoke(response: CouponUsedResponse) {
        callback.onSuccess(response)
    }
}
