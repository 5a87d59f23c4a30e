/*
 * Turns a ResponseCallback for DraftOriginationBridaBexResponse into a (NetworkError) -> Unit that
 * forwards errors to its onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse

class DraftOriginationErrorCallback(private val callback: ResponseCallback<DraftOriginationBridaBexResponse>) : (NetworkError) -> Unit {
    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
