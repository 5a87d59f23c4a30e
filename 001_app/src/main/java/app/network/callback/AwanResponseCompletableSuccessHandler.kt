/*
 * Adapts a consent callback into an (AwanResponse) -> Unit that drops the response and calls the
 * argument-less onSuccess, signalling completion only.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse
import app.pririvik.ConsentResponseCallback

class AwanResponseCompletableSuccessHandler(callback: ConsentResponseCallback) :
    (AwanResponse) -> Unit {
    val callback: SuccessErrorCallback<AwanResponse> = callback

    override fun invoke(response: AwanResponse) {
        callback.onSuccess()
    }
}
