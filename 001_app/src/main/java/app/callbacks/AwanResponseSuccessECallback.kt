/*
 * Adapts a CancellationResponseCallback to an (AwanResponse) -> Unit function, passing each
 * response straight to onSuccess without change.
 */
package app.callbacks

import com.teltatix.app.network.model.response.AwanResponse
import app.ordercancel.CancellationResponseCallback

class AwanResponseSuccessECallback(
    private val callback: CancellationResponseCallback
) : (AwanResponse) -> Unit {

    override fun invoke(
        response: AwanResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
