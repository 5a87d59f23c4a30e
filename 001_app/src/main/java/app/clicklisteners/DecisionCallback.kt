package app.clicklisteners

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.kyc.twoStep.DecisionResponse

class DecisionCallback(
    val host: LoanDetailsPresenter,
    val onBoardingStatus: String,
    val lineOfCreditApplicationStatus: String,
    val isLastAppWithMinKyc: Boolean?
) : ResultCallback<DecisionResponse> {

    /**
     * Forwards the decision data with the onboarding status, line-of-credit application status
     * and last-app-with-min-KYC flag; errors go to handleError.
     */
    override fun onSuccess(response: DecisionResponse) {
        host.view.showDecision(response.data, onBoardingStatus, lineOfCreditApplicationStatus, isLastAppWithMinKyc)
    }

    override fun onError(error: ApiError) {
        host.view.handleError(error)
    }
}
