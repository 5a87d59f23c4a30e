package app.cart.quantity

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.cart.ordering.OrderItemRepository
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.PriceTier
import com.teltatix.app.network.model.UnitOfQuantity
import com.teltatix.app.network.model.UnitsItem
import com.teltatix.app.network.model.request.ConvertUnitAndCreateOrderItemRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import com.teltatix.app.order.data.sources.OrderNetworkServices
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import order.data.OrderRepositoryImpl
import orderfilter.FilterAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy

/** The unit-variant sheet's view model: the units it sends for a SKU and the order item it loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseUnitVariantViewModelTest {

    private var orderItemAnswer: () -> Deferred<FetchListProductItemResponse> = { CompletableDeferred(FetchListProductItemResponse()) }

    private val service = Proxy.newProxyInstance(
        AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java)
    ) { _, method, _ ->
        if (method.name == "getOrderItem") orderItemAnswer() else throw UnsupportedOperationException(method.name)
    } as AwanNetworkService

    private var sent: Pair<ConvertUnitAndCreateOrderItemRequest, String?>? = null
    private val convertResponse = ConvertUnitAndCreateOrderItemResponse()
    private val orderApi = object : OrderNetworkServices {
        override fun convertUnitAndCreateOrderItem(request: ConvertUnitAndCreateOrderItemRequest, supplierId: String?)
            : Deferred<ConvertUnitAndCreateOrderItemResponse> {
            sent = request to supplierId
            return CompletableDeferred(convertResponse)
        }
    }

    private val viewModel = ChooseUnitVariantViewModel(
        OrderItemRepository(service), FilterAdapter(OrderRepositoryImpl(orderApi)), Dispatchers.Unconfined
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun submitSendsTheEnteredUnitsWithTheirPricesForTheOrder() {
        val tier = PriceTier(validSellPrice = true, sortOrder = 1, priceCategory = PriceTier.PriceCategory("RETAIL", 3), sellPrice = 12000.0, id = 9)
        val units = listOf(
            UnitsItem(listOf(tier), conversionFactor = 1, sortOrder = 1, id = 11, unitOfQuantity = UnitOfQuantity("PCS", 4), qtyEntered = 2),
            UnitsItem(null, conversionFactor = 12, sortOrder = 2, id = 12, unitOfQuantity = UnitOfQuantity("BOX", 5), qtyEntered = 1)
        )

        val result = viewModel.convertUnitAndCreateOrderItem(77, 501, units, "RETAIL")
        idle()

        val (request, supplierId) = sent!!
        assertEquals(77, request.orderId)
        assertEquals(501, request.skuId)
        assertEquals("RETAIL", request.merchantPriceCategory)
        assertNull(supplierId)
        assertEquals(listOf(11 to 2, 12 to 1), request.unitRequests!!.map { it.id to it.qtyEntered })
        assertEquals(listOf(1, 12), request.unitRequests!!.map { it.conversionFactor })
        assertEquals("BOX", request.unitRequests!![1].unitOfQuantity?.unitOfQty)
        val sentTier = request.unitRequests!![0].priceTiers!!.single()
        assertEquals(12000.0, sentTier.sellPrice!!, 0.0)
        assertEquals("RETAIL", sentTier.priceCategory?.tier)
        assertNull(request.unitRequests!![1].priceTiers)
        assertSame(convertResponse, result.value)
    }

    @Test
    fun orderItemLoadPostsTheFirstItemOrNullOnFailureAndAlwaysEndsLoading() {
        val first = FetchListProductItemResponse.DataItem(requestedQty = 5)
        orderItemAnswer = { CompletableDeferred(FetchListProductItemResponse(data = listOf(first, FetchListProductItemResponse.DataItem()))) }
        val item = MutableLiveData<FetchListProductItemResponse.DataItem?>()
        viewModel.loadingLiveData.value = true
        viewModel.getOrderItem("31", 77, item)
        idle()
        assertSame(first, item.value)
        assertEquals(false, viewModel.loadingLiveData.value)

        orderItemAnswer = {
            CompletableDeferred<FetchListProductItemResponse>().apply {
                completeExceptionally(HttpException(Response.error<Any>(404, "".toResponseBody())))
            }
        }
        viewModel.loadingLiveData.value = true
        viewModel.getOrderItem("31", 77, item)
        idle()
        assertNull(item.value)
        assertEquals(false, viewModel.loadingLiveData.value)
    }
}
