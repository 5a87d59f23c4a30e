/*
 * Passes a merchant registration result to the view, showing the returned data when there is some
 * and then signalling registration.
 */
package app.recording

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.RegisterMerchantResponse

class RegisterMerchantCallback(
    private val presenter: RecordingPresenter
) : ResultCallback<RegisterMerchantResponse> {
    override fun onSuccess(response: RegisterMerchantResponse) {
        val data = response.data
        if (data != null) {
            presenter.view.showMerchantData(data)
        }
        // Called whether or not the response carried data.
        presenter.view.onRegistered()
    }

    /**
     * On failure, loading is hidden and onRegistered is never called.
     */
    override fun onError(error: ApiError) {
        presenter.view.hideLoading()
        presenter.view.handleError(error)
    }
}
