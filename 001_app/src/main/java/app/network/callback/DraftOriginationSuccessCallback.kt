/*
 * Turns a ResponseCallback for DraftOriginationBridaBexResponse into a plain function; invoking it
 * passes the response unchanged to onSuccess.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse

class DraftOriginationSuccessCallback(private val callback: ResponseCallback<DraftOriginationBridaBexResponse>) : (DraftOriginationBridaBexResponse) -> Unit {
    override fun invoke(response: DraftOriginationBridaBexResponse) {
        callback.onSuccess(response)
    }
}
