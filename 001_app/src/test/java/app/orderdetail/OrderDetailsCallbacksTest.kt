package app.orderdetail

import android.app.Application
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.HolidayResponse
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse.Data.OrderItem
import com.teltatix.app.network.model.response.OrderUnitResponse
import com.teltatix.app.network.model.response.ReturnOrderData
import com.teltatix.app.network.model.response.ReturnOrderItem
import com.teltatix.app.network.model.response.ReturnOrderResponse
import com.teltatix.app.network.model.response.SchedulledSubmitResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.cart.OrderEntryResponse
import io.reactivex.Observable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsCallbacksTest {

    private class FakeView : OrderDetailsView {
        var rows: List<OrderUnitResponse>? = null
        var loading = 0
        override fun showOrderDetails(response: OrderDetailsByIdResponse, items: ArrayList<*>?) {
            rows = items?.map { it as OrderUnitResponse }
        }
        override fun showScheduledSubmit(response: SchedulledSubmitResponse) {}
        override fun hideProgress() {}
        override fun onDeliveryConfirmed() {}
        override fun showSubmitOrderResult(response: SubmitOrderResponse) {}
        override fun showHolidays(holidays: List<HolidayResponse.Data.DataItem>?) {}
        override fun showOrderEntry(orderEntry: OrderEntryResponse.OrderEntry) {}
        override fun showLoading() { loading++ }
        override fun hideLoading() {}
        override fun handleError(error: ApiError) {}
        override fun showErrorMessage(message: String) {}
    }

    /** The service records which methods are called, with what; each answers an empty stream. */
    private val calls = mutableListOf<String>()
    private val service = Proxy.newProxyInstance(
        AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java),
        InvocationHandler { _, method, args ->
            calls += method.name + (args?.toList() ?: emptyList<Any>())
            Observable.never<Any>()
        }
    ) as AwanNetworkService

    private val view = FakeView()
    private val presenter = OrderDetailsPresenter(NetworkGateway(service), view)

    private fun units(vararg q: Pair<String, Double>) = q.map { (name, qty) ->
        OrderItem.Units(unit = name, quantity = qty, price = 1000.0, conversionFactor = if (name == "dus") 12 else 1)
    }

    @Test
    fun orderItemsBecomeOneRowPerUnitAndOneRowPerDiscountedItem() {
        val plain = OrderItem(id = 1, skuId = 10, name = "Gula", price = 1000.0, finalQty = 5, units = units("dus" to 2.0, "pcs" to 3.0))
        val discounted = OrderItem(id = 2, skuId = 20, name = "Kopi", price = 500.0, finalQty = 4, skuDiscountId = "D1", units = units("pcs" to 9.0))
        OrderDetailsCallback(presenter).onSuccess(OrderDetailsByIdResponse(OrderDetailsByIdResponse.Data(orderItem = listOf(plain, discounted))))

        val rows = view.rows!!
        assertEquals(listOf("dus" to 2, "pcs" to 3, "" to 4), rows.map { it.units?.unit to it.units?.quantity })
        assertEquals(listOf("Gula", "Gula", "Kopi"), rows.map { it.name })
        assertEquals(500.0, rows[2].units?.price)
        assertNull(rows[2].units?.conversionFactor)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun anOrderWithAReturnAsksForTheReturnFirst() {
        OrderDetailsCallback(presenter).onSuccess(OrderDetailsByIdResponse(OrderDetailsByIdResponse.Data(returnOrderId = 77)))

        assertEquals(listOf("getReturnOrderDetails[77]"), calls)
        assertEquals(1, view.loading)
        assertNull(view.rows)
    }

    @Test
    fun aReturnedSkuFoldsItsUnitsIntoBaseUnitsLessTheReturn() {
        val item = OrderItem(id = 1, skuId = 10, name = "Gula", price = 1000.0, finalQty = 5, units = units("dus" to 2.0, "pcs" to 3.0))
        val order = OrderDetailsByIdResponse(OrderDetailsByIdResponse.Data(orderItem = arrayListOf(item)))
        val returned = ReturnOrderData(returnItems = arrayListOf(ReturnOrderItem(skuId = 10).apply { returnQty = 5 }))

        ReturnOrderCallback(presenter, order).onSuccess(ReturnOrderResponse(ReturnOrderResponse.Data(listOf(returned))))

        val row = view.rows!!.single()
        assertEquals(true, row.isReturned)
        assertEquals(5, row.finalQty)
        assertEquals(27, row.requestedQty)
        assertEquals("dus" to 22, row.units?.unit to row.units?.quantity)
    }
}
