/*
 * Delivers a supplier list fetch to the view: success hides progress and passes the whole response
 * to showSuppliers; failure calls handleError, then hides progress.
 */
package app.supplier

import com.teltatix.app.stilib.data.model.response.SuppliersListResponse
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback

class SupplierListCallback(private val presenter: SupplierListPresenter) : ResponseCallback<SuppliersListResponse> {
    override fun onSuccess(response: SuppliersListResponse) {
        presenter.view.hideProgress()

        presenter.view.showSuppliers(response)
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
        presenter.view.hideProgress()
    }
}
