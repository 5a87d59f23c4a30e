/*
 * Adapts a CouponUsedCallback into a (NetworkError) -> Unit that reports each failure through the
 * callback's ResponseCallback<CouponUsedResponse> onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.CouponUsedResponse
import app.voucher.CouponUsedCallback

class CouponUsedErrorHandler(callback: CouponUsedCallback) :
        (NetworkError) -> Unit {
    val callback: ResponseCallback<CouponUsedResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
