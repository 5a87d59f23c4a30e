/*
 * Function object whose callback is typed on UseReturnCouponRequest; it forwards that value
 * unchanged to onSuccess.
 */
package app.callbacks

import com.teltatix.app.network.model.request.UseReturnCouponRequest

class UseReturnCouponSuccessHandler(private val callback: ResultCallback<UseReturnCouponRequest>) : (UseReturnCouponRequest) -> Unit {
    override fun invoke(result: UseReturnCouponRequest) {
        callback.onSuccess(result)
    }
}
