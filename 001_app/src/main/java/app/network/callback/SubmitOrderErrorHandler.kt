/*
 * Adapts a SubmitOrderCallback into a (NetworkError) -> Unit that reports each failed order
 * submission through the callback's onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SubmitOrderResponse
import app.supplier.SubmitOrderCallback

class SubmitOrderErrorHandler(callback: SubmitOrderCallback) :
        (NetworkError) -> Unit {
    val callback: ResponseCallback<SubmitOrderResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
