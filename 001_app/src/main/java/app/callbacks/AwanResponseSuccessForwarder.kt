/*
 * Wraps an order placement callback as a function taking AwanResponse; each invocation forwards
 * the response to the callback's onSuccess.
 */
package app.callbacks

import app.home.handlers.OrderPlacementCallback
import com.teltatix.app.network.model.response.AwanResponse

class AwanResponseSuccessForwarder(callback: OrderPlacementCallback) : (AwanResponse) -> Unit {
    @JvmField
    val callback: ResultCallback<AwanResponse> = callback

    override fun invoke(response: AwanResponse) {
        callback.onSuccess(response)
    }
}
