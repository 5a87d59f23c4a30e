package zenrovia

import android.app.Application
import android.content.Context
import android.os.Looper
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LocalBackend
import java.io.ByteArrayOutputStream
import java.io.PrintStream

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

    private val http = OkHttpClient()

    private fun call(method: String, path: String, body: String): JSONObject {
        val request = Request.Builder().url("https://gateway.example/v1.0/android-bff$path")
            .method(method, body.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** Registers a member the way the sign-up does (OTP read from the backend's SMS line) and returns its token. */
    private fun registeredToken(phone: String): String {
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            call("POST", "/notifications/otp/send", """{"phoneNumber":"$phone","type":"REGISTRATION"}""")
        } finally {
            System.setOut(out)
        }
        val otp = Regex("""\] (\d{6}) is your""").find(printed.toString())!!.groupValues[1]
        call("POST", "/notifications/otp/verify", """{"phoneNumber":"$phone","type":"REGISTRATION","otpPin":"$otp"}""")
        return call("PUT", "/members", """{"phoneNumber":"$phone","password":"secret1","name":"Toko Maju"}""")
            .getJSONObject("data").getString("token")
    }

    private fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the backend")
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
        val prefs = AppPreferences(
            context.getSharedPreferences("main", 0), context.getSharedPreferences("second", 0)
        )
        prefs.preferences.edit().putString("token", registeredToken("081200007702")).commit()
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, prefs)).build()
        val service = Retrofit.Builder().addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://gateway.example/v1.0/android-bff/").client(client).build()
            .create(AwanNetworkService::class.java)
        val api = AwanApiService(service)

        val opened = Result<SubmitOrderResponse>()
        api.submitOrder(OrderPlacementRequest(supplierId = "SUP-001"), opened)
        val orderId = await { opened.value?.data?.id ?: opened.error?.let { throw AssertionError(it.errorMessage) } }
        runBlocking { service.addOrderItem(AddItemRequest(requestedQty = 2, listed = true, skuId = 101, orderId = orderId)).await() }
        val placed = Result<OrderPlacementResponse>()
        api.submitPlaceOrderAndSchedule(orderId, OrderPlacementRequest(supplierId = "SUP-001"), placed)
        await { placed.value ?: placed.error?.let { throw AssertionError(it.errorMessage) } }

        val view = HistoryView()
        ZenroViaPresenter(NetworkGateway(service), view).fetchOrderHistory()
        val history = await { view.orders ?: view.error?.let { throw AssertionError(it.errorMessage) } }
        val order = history.data?.data?.single { it.orderId == orderId }
        assertEquals("PLACED", order?.orderStatus)
    }
}
