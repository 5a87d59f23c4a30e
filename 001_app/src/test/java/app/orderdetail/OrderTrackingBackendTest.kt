package app.orderdetail

import android.app.Application
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.cart.OrderEntryResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call

/** Order tracking: a placed order that the supplier has sent out shows as in delivery, with its items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderTrackingBackendTest {

    @Test
    fun theOrderTheSupplierSentShowsInDeliveryWithItsItems() {
        AppBackend.start()
        AppBackend.member("081300000007")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":2,"listed":true,"skuId":101,"orderId":$orderId}""")
        call("POST", "/orders/v2/$orderId/orderPlacement", """{"supplierId":"SUP-001"}""")
        LocalBackend.instance().supplierUpdatesOrder(orderId, "IN_DELIVERY")

        var shown: Pair<OrderDetailsByIdResponse, ArrayList<*>?>? = null
        var failure: String? = null
        OrderDetailsPresenter(NetworkGateway(AppBackend.app().create(AwanNetworkService::class.java)), object : OrderDetailsView {
            override fun showOrderDetails(response: OrderDetailsByIdResponse, items: ArrayList<*>?) { shown = response to items }
            override fun showScheduledSubmit(response: SchedulledSubmitResponse) {}
            override fun hideProgress() {}
            override fun onDeliveryConfirmed() {}
            override fun showSubmitOrderResult(response: SubmitOrderResponse) {}
            override fun showHolidays(holidays: List<HolidayResponse.Data.DataItem>?) {}
            override fun showOrderEntry(orderEntry: OrderEntryResponse.OrderEntry) {}
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun handleError(error: ApiError) { failure = error.errorMessage }
            override fun showErrorMessage(message: String) { failure = message }
        }).getOrderDetailsByOrderId(orderId)

        val (details, rows) = AppBackend.await { shown ?: failure?.let { throw AssertionError(it) } }
        assertEquals("IN_DELIVERY", details.data?.status)
        assertEquals(listOf(101), details.data?.orderItem?.map { it.skuId })
        assertEquals(true, rows?.isNotEmpty())
    }
}
