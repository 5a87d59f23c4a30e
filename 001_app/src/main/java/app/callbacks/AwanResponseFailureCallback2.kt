/*
 * Turns an AwanResponseCallback into a plain function over ApiError, handing each error unchanged
 * to the callback's onError.
 */
package app.callbacks

import app.recording.AwanResponseCallback
import com.teltatix.app.network.model.response.AwanResponse

class AwanResponseFailureCallback2(callback: AwanResponseCallback) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<AwanResponse> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
