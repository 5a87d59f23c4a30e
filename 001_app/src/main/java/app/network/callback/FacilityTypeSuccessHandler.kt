/*
 * Function object for the success path of the facility-type request: each
 * FacilityTypeWithCodeResponse goes to the callback's onSuccess unchanged, while
 * FacilityTypeErrorHandler forwards failures of the same response type to onError.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.FacilityTypeWithCodeResponse

class FacilityTypeSuccessHandler(callback: ResponseCallback<FacilityTypeWithCodeResponse>) :
    (FacilityTypeWithCodeResponse) -> Unit{
    /**
     * Compiles only while FacilityTypeCallback implements
     * ResponseCallback<FacilityTypeWithCodeResponse>; responses pass through unchanged.
     */
    val callback: ResponseCallback<FacilityTypeWithCodeResponse> = callback

    override fun invoke(response: FacilityTypeWithCodeResponse) {
        callback.onSuccess(response)
    }
}
