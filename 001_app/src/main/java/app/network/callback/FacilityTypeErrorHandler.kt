package app.network.callback

import com.teltatix.app.stilib.data.model.response.FacilityTypeWithCodeResponse
import app.kyc.origination.FacilityTypeCallback

class FacilityTypeErrorHandler(callback: FacilityTypeCallback) :
    (NetworkError) -> Unit{
    /**
     * Same callback type as FacilityTypeSuccessHandler, so one FacilityTypeCallback receives both
     * outcomes.
     */
    val callback: ResponseCallback<FacilityTypeWithCodeResponse?> = callback

    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
