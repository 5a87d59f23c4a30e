package app.cart.listeners

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.addtocart.SkuRepository
import app.cart.ordering.OrderItemRepository
import app.cart.orders.OrderRepository
import com.teltatix.app.network.AwanNetworkService
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.AppBackend.call

/** Checkout: the final cart lists the order's items with recommendations, and the stock check lets the order through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FinalCartBackendTest {

    @Test
    fun theCartShowsTheOrdersItemsAndPassesTheStockCheck() {
        AppBackend.start()
        AppBackend.member("081300000005")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":2,"listed":true,"skuId":101,"orderId":$orderId}""")
        val service = AppBackend.app().create(AwanNetworkService::class.java)
        val viewModel = FinalCartViewModel(OrderItemRepository(service), SkuRepository(service), OrderRepository(service), Dispatchers.IO)

        viewModel.loadOrderItems(orderId, "SUP-001")
        val items = AppBackend.await { viewModel.orderItemsLiveData.value }
        assertEquals(listOf(101), items.data!!.map { it?.skuId })
        AppBackend.await { viewModel.skuRecommendationLiveData.value ?: viewModel.errorLiveData.value?.let { throw AssertionError(it.errorMessage) } }

        // as CheckoutClickListener runs it
        val stock = MutableLiveData<Boolean>()
        var failure: String? = null
        viewModel.executeRoutine(false, { failure = it.errorMessage }) { checkStockEligibility(viewModel, orderId, stock) }
        assertEquals(true, AppBackend.await { stock.value ?: failure?.let { throw AssertionError(it) } })
    }
}
