/*
 * Adapts an OrderSubmitCallback to an (AwanResponse) -> Unit function, passing each response
 * straight to onSuccess without change.
 */
package app.callbacks

import com.teltatix.app.network.model.response.AwanResponse
import app.supplier2.OrderSubmitCallback

class AwanResponseSuccessCCallback(
    private val callback: OrderSubmitCallback
) : (AwanResponse) -> Unit {

    override fun invoke(
        response: AwanResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
