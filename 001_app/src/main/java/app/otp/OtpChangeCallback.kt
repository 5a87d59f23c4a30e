/*
 * Both outcomes hide loading first. On success the view then finishes with a result, and on
 * failure it shows the error message in a dialog.
 */
package app.otp

import app.callbacks.ApiError
import app.callbacks.ResultCallback

class OtpChangeCallback(private val presenter: OtpChangePresenter) : ResultCallback<Any> {
    override fun onSuccess(response: Any) {
        presenter.view.hideLoading()
        presenter.view.finishWithResult()
    }

    override fun onError(error: ApiError) {
        presenter.view.hideLoading()
        presenter.view.showErrorDialog(error.errorMessage)
    }
}
