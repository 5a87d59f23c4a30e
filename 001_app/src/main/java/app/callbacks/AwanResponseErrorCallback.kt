/*
 * Adapts an order action callback into a function over ApiError, passing each error unchanged to
 * its onError.
 */
package app.callbacks

import app.orderdetail.OrderActionCallback
import com.teltatix.app.network.model.response.AwanResponse

class AwanResponseErrorCallback(callback: OrderActionCallback) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<AwanResponse> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
