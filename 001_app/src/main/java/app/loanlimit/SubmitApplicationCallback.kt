/*
 * On success, tells the view the limit was saved and hides progress. On error, it reports the
 * error and likewise hides progress.
 */
package app.loanlimit

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse

class SubmitApplicationCallback(private val presenter: LoanLimitPresenter) : ResponseCallback<SubmitApplicationDataResponse> {

    override fun onSuccess(response: SubmitApplicationDataResponse) {
        response.data?.loanApplicationNumber

        presenter.view.onSaveLimitClicked()
        presenter.view.hideProgress()
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
        presenter.view.hideProgress()
    }
}
