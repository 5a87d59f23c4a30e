/*
 * Adapts a ResponseCallback to a plain function: invoking it with an AwanDataResponse forwards
 * that response to onSuccess.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanDataResponse

class AwanDataSuccessCallback(private val callback: ResponseCallback<AwanDataResponse>) : (AwanDataResponse) -> Unit {
    override fun invoke(response: AwanDataResponse) {
        callback.onSuccess(response)
    }
}
