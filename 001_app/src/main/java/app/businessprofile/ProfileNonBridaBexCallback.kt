/*
 * Handles the profile submission result by reading the supplier from the request it was built
 * with, not from the response.
 */
package app.businessprofile

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.network.model.response.ProfileNonBridaBexResponse

class ProfileNonBridaBexCallback(
    private val presenter: BusinessProfilePresenter,
    private val request: ProfileNonBridaBexUserRequest,
) : ResultCallback<ProfileNonBridaBexResponse> {
    override fun onSuccess(response: ProfileNonBridaBexResponse) {
        presenter.view.hideLoading()
        // Only the first supplier counts. A null list, or a null id on that first entry, ends in
        // showNoSupplier.
        val supplierId = request.suppliers?.get(0)?.id
        if (supplierId == null) {
            presenter.view.showNoSupplier()
        } else {
            presenter.view.onSupplierIdLoaded(supplierId)
        }
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
