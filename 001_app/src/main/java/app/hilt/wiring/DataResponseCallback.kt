package app.hilt.wiring

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.DataResponse
import prefs.AppPreferences

class DataResponseCallback(
    private val presenter: HomePresenter,
    private val callback: AppPreferences
) : ResultCallback<DataResponse> {
    override fun onSuccess(response: DataResponse) {
        // Records in preferences that the referral call succeeded. The response body is ignored.
        callback.setReferralApi(true)
    }

    override fun onError(error: ApiError) = presenter.view.handleError(error)
}
