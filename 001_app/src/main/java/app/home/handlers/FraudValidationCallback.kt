/*
 * Passes a fraud validation outcome to the presenter's view, either as an error dialog or as an
 * API error.
 */
package app.home.handlers

import com.teltatix.app.network.model.response.ValidateFraudResponse
import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class FraudValidationCallback(
    private val presenter: OrderPresenter,
) : ResultCallback<ValidateFraudResponse?> {
    override fun onSuccess(result: ValidateFraudResponse?) {
        // A null result or a null flag shows nothing; only an explicit false opens the dialog.
        if (result?.isValidated == false) {
            presenter.view.showErrorDialog(result.hintPhoneNumber)
        }
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
