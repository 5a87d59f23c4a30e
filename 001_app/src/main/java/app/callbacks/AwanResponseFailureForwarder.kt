/*
 * Lets an order placement callback serve as an ApiError function type; invoking it calls the
 * callback's onError with that error.
 */
package app.callbacks

import app.home.handlers.OrderPlacementCallback
import com.teltatix.app.network.model.response.AwanResponse

class AwanResponseFailureForwarder(callback: OrderPlacementCallback) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<AwanResponse> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
