/*
 * Exposes an AwanResponseCallback as a function over AwanResponse, so each successful response
 * passed in reaches the callback's onSuccess unchanged.
 */
package app.callbacks

import app.recording.AwanResponseCallback
import com.teltatix.app.network.model.response.AwanResponse

class AwanResponseSuccessCallback2(callback: AwanResponseCallback) : (AwanResponse) -> Unit {
    @JvmField
    val callback: ResultCallback<AwanResponse> = callback

    override fun invoke(response: AwanResponse) {
        callback.onSuccess(response)
    }
}
