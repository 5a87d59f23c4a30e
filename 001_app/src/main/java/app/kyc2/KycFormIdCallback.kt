/*
 * Chains a second request after a success: the response is ignored, and the merchant modules of
 * one fixed form are requested, with KycSubmissionCallback handling that result.
 */
package app.kyc2

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanResponse

/**
 * Loads the KYC modules of a fixed form once the request succeeds.
 */
class KycFormIdCallback(
    private val presenter: KycPresenter
) : ResponseCallback<AwanResponse> {

    /**
     * Same id as KycFormPresenter.FORM_ID; the two copies must change together.
     */
    private val formId = "880319b6-9b23-4d20-9cbd-ee8ec4eeb7c5"

    override fun onSuccess(response: AwanResponse) {
        presenter.disposables.add(
            presenter.api.getKycMerchantModule(formId, KycSubmissionCallback(presenter))
        )
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
