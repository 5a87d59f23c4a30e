/*
 * Handles getEligiblePromoList's result by hiding progress, then setting promo eligibility from
 * the response or showing the error message.
 */
package app.loan.edc

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.EligiblePromoResponse

class EligiblePromoCallback constructor(private val presenter: LoanEdcPresenter) : ResponseCallback<EligiblePromoResponse> {
    override fun onSuccess(response: EligiblePromoResponse) {
        presenter.view.hideProgress()

        // Null and empty data both mean not eligible; one or more entries means eligible.
        if(response.data.isNullOrEmpty()){
            presenter.view.setPromoEligible(false)
        }else{
            presenter.view.setPromoEligible(true)
        }
    }

    override fun onError(networkError: NetworkError) {
        presenter.view.hideProgress()
        presenter.view.showError(networkError.errorMessage())
    }
}
