/*
 * Handles the result of a referral-install request: success sets the referral API flag in
 * preferences to true without reading the response body, and any error is handed to the
 * presenter's view.
 */
package app.hilt.wiring

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.response.installreferral.ReferralInstallResponse
import prefs.AppPreferences

class DataResponseCallback(
    private val presenter: HomePresenter,
    private val preferences: AppPreferences
) : ResultCallback<DataResponse<ReferralInstallResponse>> {
    override fun onSuccess(response: DataResponse<ReferralInstallResponse>) {
        preferences.setReferralApi(true)
    }

    override fun onError(error: ApiError) = presenter.view.handleError(error)
}
