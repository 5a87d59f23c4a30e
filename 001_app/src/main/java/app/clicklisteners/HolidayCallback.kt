package app.clicklisteners

import com.teltatix.app.network.model.response.HolidayResponse
import app.callbacks.ApiError
import app.callbacks.ResultCallback

class HolidayCallback(
        val presenter: LoanDetailsPresenter
) : ResultCallback<Any> {

    override fun onSuccess(response: Any) {
        // The response must be a HolidayResponse. A null data list reaches the view unchanged.
        var response = response as HolidayResponse
        presenter.view.showHolidays(response.data?.data)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
