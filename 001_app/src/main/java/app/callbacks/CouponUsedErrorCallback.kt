/*
 * Adapts a coupon-used result callback into an ApiError function, routing each error to onError
 * without inspecting it.
 */
package app.callbacks

import com.teltatix.app.network.model.response.CouponUsedResponse

class CouponUsedErrorCallback(callback: ResultCallback<CouponUsedResponse>) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<CouponUsedResponse> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
