package zenrovia

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ApiError
import app.callbacks.HeaderInterceptor
import app.callbacks.NetworkGateway
import app.callbacks.ResultCallback
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.request.AddItemRequest
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.response.OrderPlacementResponse
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.cart.OrderHistoryResponse
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The order history job against the local backend: an order the merchant fills and places is listed by
 * ZenroViaPresenter.fetchOrderHistory, with its placed status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt would take over the JDK's TLS that the backend serves with
class OrderHistoryBackendTest {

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

    private class HistoryView : ZenroViaView {
        var orders: OrderHistoryResponse? = null
        var error: ApiError? = null
        override fun showOrders(data: OrderHistoryResponse) { orders = data }
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun handleError(error: ApiError) { this.error = error }
        override fun showErrorMessage(message: String) {}
    }

    @Test
    fun placedOrderIsListedInTheHistory() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppBackend.member("081200007702")
        val prefs = AppBackend.preferences
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, prefs)).build()
        val service = Retrofit.Builder().addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://gateway.example/v1.0/android-bff/").client(client).build()
            .create(AwanNetworkService::class.java)
        val api = AwanApiService(service)

        val opened = Result<SubmitOrderResponse>()
        api.submitOrder(OrderPlacementRequest(supplierId = "SUP-001"), opened)
        val orderId = AppBackend.await { opened.value?.data?.id ?: opened.error?.let { throw AssertionError(it.errorMessage) } }
        runBlocking { service.addOrderItem(AddItemRequest(requestedQty = 2, listed = true, skuId = 101, orderId = orderId)).await() }
        val placed = Result<OrderPlacementResponse>()
        api.submitPlaceOrderAndSchedule(orderId, OrderPlacementRequest(supplierId = "SUP-001"), placed)
        AppBackend.await { placed.value ?: placed.error?.let { throw AssertionError(it.errorMessage) } }

        val view = HistoryView()
        ZenroViaPresenter(NetworkGateway(service), view).fetchOrderHistory()
        val history = AppBackend.await { view.orders ?: view.error?.let { throw AssertionError(it.errorMessage) } }
        val order = history.data?.data?.single { it.orderId == orderId }
        assertEquals("PLACED", order?.orderStatus)
    }
}
