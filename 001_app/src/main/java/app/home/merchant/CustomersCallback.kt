package app.home.merchant

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.CustomersResponse

/**
 * Reports the result of a customers request to the presenter's view:
 * on success the loading state is hidden and the response is passed on,
 * on failure the error is handed to the view and it is told that loading
 * the customers failed.
 */
internal class CustomersCallback(
    private val presenter: CustomerPresenter
) : ResultCallback<CustomersResponse> {

    override fun onSuccess(response: CustomersResponse) {
        presenter.view.hideLoading()
        presenter.view.onCustomersLoaded(response)
    }

    override fun onError(error: ApiError) {
        // handleError runs before onCustomersLoadFailed. Unlike onSuccess, this path never calls
        // hideLoading, so the view's handlers get the error while loading may still show.
        presenter.view.handleError(error)
        presenter.view.onCustomersLoadFailed()
    }
}
