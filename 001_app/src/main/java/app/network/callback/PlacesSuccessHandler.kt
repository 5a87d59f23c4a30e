/*
 * A function object that hands each PlacesResponse to the wrapped callback's onSuccess;
 * getSubDistricts uses it.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.PlacesResponse

class PlacesSuccessHandler(val callback: ResponseCallback<PlacesResponse>) :
    Function1<PlacesResponse, Unit> {

    override fun invoke(response: PlacesResponse) {
        callback.onSuccess(response)
    }
}
