package app.network.callback

import com.teltatix.app.stilib.data.model.response.PlacesResponse

class PlacesErrorHandler(val callback: ResponseCallback<PlacesResponse?>) :
    (NetworkError) -> Unit {

    override fun invoke(error: NetworkError) {
        // Forwards the error without turning it into a message string.
        callback.onError(error)
    }
}
