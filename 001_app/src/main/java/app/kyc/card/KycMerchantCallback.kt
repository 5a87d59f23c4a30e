/*
 * Handles the personal-data form response for the presenter: success hides progress and passes the
 * sections to the view, while errors go to handleError.
 */
package app.kyc.card

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.KycMerchantDataResponse

internal class KycMerchantCallback(
    private val presenter: KycCardPresenter,
): ResponseCallback<KycMerchantDataResponse> {
    override fun onSuccess(response: KycMerchantDataResponse) {
        presenter.view.hideProgress()
        // Null data or null sections stop here without calling showSections.
        val data = response.data ?: return
        val sections = data.sections ?: return
        presenter.view.showSections(sections)
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
