/*
 * Ends the facility lookup. Both outcomes hide the progress that showSelectedFacilities showed,
 * only success passes the response to the view, and an error shows no message.
 */
package app.kyc.origination

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.FacilityTypeWithCodeResponse

internal class FacilityTypeCallback(private val presenter: KycOriginationPresenter) :
    ResponseCallback<FacilityTypeWithCodeResponse> {
    override fun onSuccess(response: FacilityTypeWithCodeResponse) {
        presenter.view.hideProgress()
        presenter.view.showFacilityTypes(response)
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
    }
}
