/*
 * Adapts a RefreshCallback to an (AwanResponse) -> Unit function, passing each response straight
 * to onSuccess without change.
 */
package app.callbacks

import com.teltatix.app.network.model.response.AwanResponse
import app.orderdetail.RefreshCallback

class AwanResponseSuccessCallback(
    private val callback: RefreshCallback
) : (AwanResponse) -> Unit {

    override fun invoke(
        response: AwanResponse
    ) {
        callback.onSuccess(
            response
        )
    }
}
