/*
 * Fetches last-loan details and posts device locations through the network gateway and forwards
 * results or errors to the view; each request handle goes into the disposables inherited from
 * BasePresenter.
 */
package app.clicklisteners

import com.teltatix.app.network.model.request.DeviceLocationRequestSubmit
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.ResultCallback
import app.di20.BasePresenter

class LoanDetailsPresenter(
        val repository: NetworkGateway,
        view: CartView
) : BasePresenter<CartView>(view) {
    fun loadLastLoanDetails() {
        // Only the success callback hides the loading state again; the error path passes just the
        // error to the view.
        view.showLoading()
        // The request's handle is kept in disposables.
        disposables.add(repository.fetchLastLoanDetails(object : ResultCallback<LastLoanDetailsResponse> {
            override fun onSuccess(response: LastLoanDetailsResponse) {
                view.showLastLoan(response.data)
                view.hideLoading()
            }

            override fun onError(error: ApiError) {
                view.handleError(error)
            }
        }))
    }

    /** Sends the device location of an order placement; only a failure reaches the view. */
    fun submitDeviceLocation(request: DeviceLocationRequestSubmit) {
        disposables.add(repository.postDeviceLocation(request, object : ResultCallback<AwanResponse> {
            override fun onSuccess(result: AwanResponse) {}

            override fun onError(error: ApiError) {
                view.handleError(error)
            }
        }))
    }
}
