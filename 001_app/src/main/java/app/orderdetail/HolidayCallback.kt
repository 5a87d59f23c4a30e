/*
 * Result callback for the holiday request that hides loading on either outcome, then passes the
 * holiday list or the error to the view.
 */
package app.orderdetail

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.HolidayResponse

class HolidayCallback(
    private val presenter: OrderDetailsPresenter
) : ResultCallback<HolidayResponse> {
    override fun onSuccess(response: HolidayResponse) {
        presenter.view.hideLoading()
        // A null data level at either depth passes null to the view.
        presenter.view.showHolidays(response.data?.data)
    }

    override fun onError(error: ApiError) {
        presenter.view.hideLoading()
        presenter.view.handleError(error)
    }
}
