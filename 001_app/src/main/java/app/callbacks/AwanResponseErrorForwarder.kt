/*
 * Wraps an order feedback callback as an ApiError handler function that forwards every error to
 * its onError method.
 */
package app.callbacks

import app.feedback.listeners.OrderFeedbackCallback
import com.teltatix.app.network.model.response.AwanResponse

class AwanResponseErrorForwarder(callback: OrderFeedbackCallback) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<AwanResponse> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
