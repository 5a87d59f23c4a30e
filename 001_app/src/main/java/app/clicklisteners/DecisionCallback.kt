package app.clicklisteners

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.kyc.twoStep.DecisionResponse

class DecisionCallback(
    val host: LoanDetailsPresenter,
    val refNum: String,
    val from: String,
    val isOriginator: Boolean?
) : ResultCallback<DecisionResponse> {

    /**
     * Forwards the decision data with the reference, origin and originator flag; errors go to
     * handleError.
     */
    override fun onSuccess(response: DecisionResponse) {
        host.view.showDecision(response.data, refNum, from, isOriginator)
    }

    override fun onError(error: ApiError) {
        host.view.handleError(error)
    }
}
