/*
 * Passes holiday data or errors from a request to the presenter's view; unlike the coupon
 * callback, neither path changes the progress indicator.
 */
package app.clicklisteners

import com.teltatix.app.network.model.response.HolidayResponse
import app.callbacks.ApiError
import app.callbacks.ResultCallback

class HolidayCallback(
        val presenter: LoanDetailsPresenter
) : ResultCallback<HolidayResponse> {

    override fun onSuccess(response: HolidayResponse) {
        // A null data list reaches the view unchanged.
        presenter.view.showHolidays(response.data?.data)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
