/*
 * Function object that hands each PlacesResponse unchanged to the wrapped
 * ResponseCallback<PlacesResponse> through onSuccess.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.PlacesResponse

class PlacesAltSuccessHandler(val callback: ResponseCallback<PlacesResponse>) :
    (PlacesResponse) -> Unit {

    override fun invoke(result: PlacesResponse) {
        callback.onSuccess(result)
    }
}
