package app.home.merchant

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.CreateCustomerResponse

/**
 * Reports the result of a create-customer request to the presenter's view:
 * on success the loading state is hidden and the created customer is passed
 * on, on failure the error is handed to the view.
 */
internal class CreateCustomerCallback(
    private val presenter: CustomerPresenter
) : ResultCallback<CreateCustomerResponse> {

    override fun onSuccess(response: CreateCustomerResponse) {
        // Loading is hidden before onCustomerCreated runs. Unlike onSuccess, the onError path
        // below never calls hideLoading itself.
        presenter.view.hideLoading()
        presenter.view.onCustomerCreated(response)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
