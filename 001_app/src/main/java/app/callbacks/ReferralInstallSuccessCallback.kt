package app.callbacks

import app.hilt.wiring.DataResponseCallback
import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.response.installreferral.ReferralInstallResponse

/**
 * Wraps a DataResponseCallback as a function over DataResponse<ReferralInstallResponse>; invoking
 * it passes the whole DataResponse, not only its contents, to onSuccess, through the field typed
 * as ResultCallback.
 */
class ReferralInstallSuccessCallback(callback: DataResponseCallback) : (DataResponse<ReferralInstallResponse>) -> Unit {
    @JvmField
    val callback: ResultCallback<DataResponse<ReferralInstallResponse>> = callback

    override fun invoke(response: DataResponse<ReferralInstallResponse>) {
        callback.onSuccess(response)
    }
}
