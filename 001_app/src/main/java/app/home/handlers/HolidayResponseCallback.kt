/*
 * Hands the nested holiday list from a response to the presenter's view, or an API error to its
 * handler.
 */
package app.home.handlers

import com.teltatix.app.network.model.response.HolidayResponse
import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class HolidayResponseCallback(
    private val presenter: OrderPresenter,
) : ResultCallback<HolidayResponse> {
    override fun onSuccess(response: HolidayResponse) {
        // A null data wrapper passes null to the view.
        presenter.view.showHolidays(response.data?.data)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
