package app.network.callback

import com.teltatix.app.stilib.data.model.response.PlacesResponse

/**
 * Like the other Places success handlers, this only forwards to onSuccess.
 */
class PlacesSuccessHandler(val callback: ResponseCallback<PlacesResponse?>) :
    (PlacesResponse) -> Unit {

    override fun invoke(result: PlacesResponse) {
        callback.onSuccess(result)
    }
}
