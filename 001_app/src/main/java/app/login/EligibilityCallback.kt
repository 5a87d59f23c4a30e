/*
 * Relays the open-app eligibility response to the login view: success shows the possibly null
 * isEligible flag and then hides loading, and errors go to the view's handleError.
 */
package app.login

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.onboard.OpenAppEligibilityResponse

class EligibilityCallback(val presenter: LoginPresenter) :
    ResultCallback<OpenAppEligibilityResponse> {

    override fun onSuccess(result: OpenAppEligibilityResponse) {
        presenter.view.showEligibility(result?.data?.isEligible)
        presenter.view.hideLoading()
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }

}
