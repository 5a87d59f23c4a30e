/*
 * Function object that reports each NetworkError to the wrapped ResponseCallback<PlacesResponse>
 * through onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.PlacesResponse

class PlacesAltErrorHandler(val callback: ResponseCallback<PlacesResponse>) :
    (NetworkError) -> Unit {

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
