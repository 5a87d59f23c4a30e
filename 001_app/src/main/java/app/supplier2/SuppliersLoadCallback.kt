/*
 * Delivers a supplier list load to the view: success hides loading and then shows the suppliers,
 * while an error is reported before loading is hidden.
 */
package app.supplier2

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SuppliersListResponse

class SuppliersLoadCallback(private val presenter: SupplierSelectionPresenter) : ResultCallback<SuppliersListResponse> {
    override fun onSuccess(response: SuppliersListResponse) {
        presenter.view.hideLoading()
        presenter.view.showSuppliers(response)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
        presenter.view.hideLoading()
    }
}
