package app.addtocart

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ApiError
import app.callbacks.HeaderInterceptor
import app.callbacks.ResultCallback
import app.cart.ordering.OrderItemRepository
import app.cart.orders.OrderRepository
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.request.AddItemRequest
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.response.OrderPlacementResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import kotlinx.coroutines.Dispatchers
import mc.SkuCategoriesRepository
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LocalBackend

/**
 * The order job against the local backend: an order opened for the seed supplier, an item added
 * through the add-to-cart view model, and the order placed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt would take over the JDK's TLS that the backend serves with
class CartOrderBackendTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { LocalBackend.start() }
        @AfterClass @JvmStatic fun stop() { LocalBackend.stop() }
    }

    private class Result<T> : ResultCallback<T> {
        var value: T? = null
        var error: ApiError? = null
        override fun onSuccess(result: T) { value = result }
        override fun onError(error: ApiError) { this.error = error }
    }

    @Test
    fun itemAddedToTheCartIsPlacedWithTheOrder() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppBackend.member("081200007701")
        val prefs = AppBackend.preferences
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, prefs)).build()
        val service = Retrofit.Builder().addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://gateway.shop.example/v1.0/android-bff/").client(client).build()
            .create(AwanNetworkService::class.java)
        val api = AwanApiService(service)

        val opened = Result<SubmitOrderResponse>()
        api.submitOrder(OrderPlacementRequest(supplierId = "SUP-001"), opened)
        val orderId = AppBackend.await { opened.value?.data?.id ?: opened.error?.let { throw AssertionError(it.errorMessage) } }

        val viewModel = AddToCartViewModel(
            SkuRepository(service), OrderItemRepository(service), OrderRepository(service),
            SkuCategoriesRepository(service), Dispatchers.IO
        )
        viewModel.addOrderItem(AddItemRequest(requestedQty = 3, listed = true, skuId = 101, orderId = orderId), false)
        val added = AppBackend.await { viewModel.orderItemResult.value }
        assertEquals(3, added.data?.requestedQty)
        assertEquals(true, viewModel.cartLoading.value)

        val placed = Result<OrderPlacementResponse>()
        api.submitPlaceOrderAndSchedule(orderId, OrderPlacementRequest(supplierId = "SUP-001"), placed)
        val order = AppBackend.await { placed.value?.data ?: placed.error?.let { throw AssertionError(it.errorMessage) } }
        assertEquals(orderId, order.id)
        assertNotNull(order.status)
        assertEquals("PLACED", order.status)
    }
}
