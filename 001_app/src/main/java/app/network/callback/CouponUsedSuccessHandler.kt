/*
 * Adapts a CouponUsedCallback into a (CouponUsedResponse) -> Unit; each response reaches onSuccess
 * unchanged, and CouponUsedErrorHandler covers the failure path.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.CouponUsedResponse
import app.voucher.CouponUsedCallback

class CouponUsedSuccessHandler(callback: CouponUsedCallback) :
        (CouponUsedResponse) -> Unit {
    val callback: ResponseCallback<CouponUsedResponse> = callback

    override fun invoke(response: CouponUsedResponse) {
        callback.onSuccess(response)
    }
}
