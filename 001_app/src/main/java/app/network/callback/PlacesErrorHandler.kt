/*
 * A function object that passes every NetworkError it receives to the wrapped callback's onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.PlacesResponse

class PlacesErrorHandler(val callback: ResponseCallback<PlacesResponse>) :
    Function1<NetworkError, Unit> {

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
