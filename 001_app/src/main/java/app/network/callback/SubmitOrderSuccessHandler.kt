/*
 * Adapts a SubmitOrderCallback into a (SubmitOrderResponse) -> Unit for the order submission's
 * success path; each response goes to onSuccess unchanged, while SubmitOrderErrorHandler forwards
 * failures of the same request.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.SubmitOrderResponse
import app.supplier.SubmitOrderCallback

class SubmitOrderSuccessHandler(callback: SubmitOrderCallback) :
        (SubmitOrderResponse) -> Unit {
    /**
     * Compiles only while SubmitOrderCallback implements ResponseCallback<SubmitOrderResponse>
     * for this response type.
     */
    val callback: ResponseCallback<SubmitOrderResponse> = callback

    override fun invoke(response: SubmitOrderResponse) {
        callback.onSuccess(response)
    }
}
