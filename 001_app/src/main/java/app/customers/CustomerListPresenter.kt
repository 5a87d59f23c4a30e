/*
 * Loads the customer list through the network gateway and passes the outcome to the view.
 * loadCustomers shows the loading indicator, then calls fetchCustomers with 100 and the string
 * storeName,asc. On success it hides the indicator and hands the response to showCustomers. On
 * failure it passes the error to handleError.
 */
package app.customers

import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.ResultCallback
import app.di20.BasePresenter
import com.teltatix.app.network.model.response.CustomersResponse

class CustomerListPresenter(
    val customerService: NetworkGateway,
    view: CustomerListView
) : BasePresenter<CustomerListView>(view) {

    fun loadCustomers() {
        view.showLoading()
        // The request is tracked so it is disposed together with the presenter.
        disposables.add(
            customerService.fetchCustomers(
                100,
                "storeName,asc",
                object : ResultCallback<CustomersResponse> {
                    // The indicator is hidden before the list is shown, so loading and content are
                    // never visible together.
                    override fun onSuccess(result: CustomersResponse) {
                        view.hideLoading()
                        view.showCustomers(result)
                    }

                    override fun onError(error: ApiError) {
                        view.handleError(error)
                    }
                }
            )
        )
    }
}
