/*
 * A function object that forwards each AwanResponse straight to the wrapped callback's onSuccess
 * method.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse

class AwanSuccessCallback(private val callback: ResponseCallback<AwanResponse>) : (AwanResponse) -> Unit {
    override fun invoke(response: AwanResponse) {
        callback.onSuccess(response)
    }
}
