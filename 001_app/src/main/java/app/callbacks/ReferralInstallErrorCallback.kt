package app.callbacks

import app.hilt.wiring.DataResponseCallback
import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.response.installreferral.ReferralInstallResponse

/**
 * Lets a DataResponseCallback, which the field type shows is a ResultCallback of
 * DataResponse<ReferralInstallResponse>, act as an ApiError function; each invocation calls its
 * onError.
 */
class ReferralInstallErrorCallback(callback: DataResponseCallback) : (ApiError) -> Unit {
    @JvmField
    val callback: ResultCallback<DataResponse<ReferralInstallResponse>> = callback

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
