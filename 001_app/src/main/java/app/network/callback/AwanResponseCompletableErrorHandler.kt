/*
 * Adapts a consent callback into a (NetworkError) -> Unit that passes each failure unchanged to
 * its SuccessErrorCallback<AwanResponse> onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.AwanResponse
import app.pririvik.ConsentResponseCallback

class AwanResponseCompletableErrorHandler(callback: ConsentResponseCallback) :
    (NetworkError) -> Unit {
    val callback: SuccessErrorCallback<AwanResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
