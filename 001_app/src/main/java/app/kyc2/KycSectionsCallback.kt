/*
 * Handles the section-list response: on success it hides progress and shows any returned sections
 * on the form view; on error it passes the error to the view.
 */
package app.kyc2

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.KycMerchantDataResponse

class KycSectionsCallback(
    private val presenter: KycFormPresenter
) : ResponseCallback<KycMerchantDataResponse> {

    override fun onSuccess(response: KycMerchantDataResponse) {
        presenter.view.hideProgress()
        response.data?.sections?.let { (presenter.view as KycFormView).showSections(it) }
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }

}
