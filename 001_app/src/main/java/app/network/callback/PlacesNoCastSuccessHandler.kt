/*
 * Passes each PlacesResponse directly to onSuccess; the callback is already typed
 * ResponseCallback<PlacesResponse>, so no conversion is applied.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.PlacesResponse

class PlacesNoCastSuccessHandler(val callback: ResponseCallback<PlacesResponse>) :
        (PlacesResponse) -> Unit {

    override fun invoke(result: PlacesResponse) {
        callback.onSuccess(result)
    }
}
