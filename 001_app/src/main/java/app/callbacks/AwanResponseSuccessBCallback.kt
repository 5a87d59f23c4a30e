/*
 * Adapts an OtpRequestCallback to an (AwanResponse) -> Unit function. The response is dropped, and
 * only the no-argument onSuccess() is called.
 */
package app.callbacks

import com.teltatix.app.network.model.response.AwanResponse
import app.activity.clicks.OtpRequestCallback

class AwanResponseSuccessBCallback(
    private val callback: OtpRequestCallback
) : (AwanResponse) -> Unit {

    override fun invoke(
        response: AwanResponse
    ) {
        callback.onSuccess()
    }
}
