/*
 * Routes the supplier list result to the view. On success the list is shown before loading is
 * hidden, and errors go to handleError.
 */
package app.businessprofile

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SuppliersListResponse

class SuppliersListCallback(
    private val presenter: BusinessProfilePresenter,
) : ResultCallback<SuppliersListResponse> {
    override fun onSuccess(response: SuppliersListResponse) {
        presenter.view.showSuppliers(response)
        presenter.view.hideLoading()
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
