/*
 * Handles the result of loading a merchant profile. Both outcomes hide the loading indicator, and
 * an error shows a null profile instead of passing the ApiError on.
 */
package app.profile

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.MerchantProfileResponse

class ProfileLoadCallback(private val presenter: EditProfilePresenter) : ResultCallback<MerchantProfileResponse> {
    override fun onSuccess(response: MerchantProfileResponse) {
        presenter.view.hideLoading()
        presenter.view.showProfile(response)
    }

    override fun onError(error: ApiError) {
        presenter.view.hideLoading()
        presenter.view.showProfile(null)
    }
}
