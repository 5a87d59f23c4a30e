/*
 * Screen contract that the order details presenter and its callbacks drive. showLoading,
 * hideLoading and handleError come from BaseView, and the methods declared here each receive the
 * result of one kind of request.
 */
package app.orderdetail

import app.di20.BaseView
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.cart.OrderEntryResponse
import java.util.ArrayList

interface OrderDetailsView : BaseView {
    fun showOrderDetails(response: OrderDetailsByIdResponse, items: ArrayList<*>?)
    fun showScheduledSubmit(response: SchedulledSubmitResponse)
    fun hideProgress()
    fun onDeliveryConfirmed()
    fun showSubmitOrderResult(response: SubmitOrderResponse)
    fun showHolidays(holidays: List<HolidayResponse.Data.DataItem>?)
    fun showOrderEntry(orderEntry: OrderEntryResponse.OrderEntry)
}
