/*
 * Same forwarding as PlacesAltErrorHandler: each NetworkError from a places request goes to the
 * callback's onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.PlacesResponse

class PlacesErrorCallbackHandler(val callback: ResponseCallback<PlacesResponse>) :
        (NetworkError) -> Unit {

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
