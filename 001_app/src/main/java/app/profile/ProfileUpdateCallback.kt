/*
 * Sends the result of a profile update to the view. Success hides loading and shows the update
 * response, while an error is only passed to handleError.
 */
package app.profile

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.MerchantProfileUpdateResponse

class ProfileUpdateCallback(private val presenter: EditProfilePresenter) : ResultCallback<MerchantProfileUpdateResponse> {
    override fun onSuccess(response: MerchantProfileUpdateResponse) {
        presenter.view.hideLoading()
        presenter.view.showProfileUpdated(response)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
