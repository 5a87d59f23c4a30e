/*
 * Function object for facility-type failures: each NetworkError is handed to the callback's
 * onError, where its errorMessage can produce display text.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.FacilityTypeWithCodeResponse

class FacilityTypeErrorHandler(callback: ResponseCallback<FacilityTypeWithCodeResponse>) :
    (NetworkError) -> Unit{
    val callback: ResponseCallback<FacilityTypeWithCodeResponse> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
