package app.cart.listeners

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.addtocart.SkuRepository
import app.callbacks.ApiError
import app.cart.orders.OrderRepository
import app.cart.ordering.OrderItemRepository
import com.teltatix.app.network.AwanNetworkService
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Proxy

/** The stock check's error path on the final cart: only the server's out-of-stock code clears the flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderErrorHandlerTest {

    private val service = Proxy.newProxyInstance(
        AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AwanNetworkService

    private val viewModel = FinalCartViewModel(
        OrderItemRepository(service), SkuRepository(service), OrderRepository(service), Dispatchers.Unconfined
    )

    private fun httpError(code: Int, body: String) =
        ApiError(HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))))

    private fun handle(error: ApiError): Boolean? {
        val stockResult = MutableLiveData<Boolean>(true)
        OrderErrorHandler(viewModel, stockResult).invoke(error)
        shadowOf(Looper.getMainLooper()).idle()
        return stockResult.value
    }

    @Test
    fun outOfStockCodeFromTheServerClearsTheStockFlag() {
        assertEquals(false, handle(httpError(409, """{"data":{"errorCode":"ABFF_OUT_OF_STOCK","message":"Stok habis"}}""")))
        assertEquals("Stok habis", viewModel.errorCodeLiveData.value)
    }

    @Test
    fun otherFailuresLeaveTheStockFlag() {
        assertEquals(true, handle(httpError(400, """{"data":{"errorCode":"ABFF_INVALID_ORDER"}}""")))
        assertEquals(true, handle(httpError(500, "not json")))
        assertEquals(true, handle(ApiError(IOException("offline"))))
    }
}
