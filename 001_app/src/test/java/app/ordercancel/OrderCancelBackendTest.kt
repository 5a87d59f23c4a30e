package app.ordercancel

import android.app.Application
import app.callbacks.ApiError
import app.callbacks.AwanResponseSuccessECallback
import app.callbacks.NetworkGateway
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.request.CancellationReasonRequest
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call

/** Order cancel refused: an order already on its way stays as it is and the screen hears the backend's reason (the cancel itself: OrderCancelScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderCancelBackendTest {

    private fun placeOrder(): Int {
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":1,"listed":true,"skuId":101,"orderId":$orderId}""")
        call("POST", "/orders/v2/$orderId/orderPlacement", """{"supplierId":"SUP-001"}""")
        return orderId
    }

    /** What the screen hears: "cancelled" or the error's message. */
    private fun cancel(orderId: Int, reason: String): String {
        var heard: String? = null
        val presenter = CancellationReasonPresenter(NetworkGateway(AppBackend.app().create(AwanNetworkService::class.java)),
            object : CancellationReasonView {
                override fun onCancellationConfirmed() { heard = "cancelled" }
                override fun showLoading() {}
                override fun hideLoading() {}
                override fun handleError(error: ApiError) { heard = error.errorMessage }
                override fun showErrorMessage(message: String) { heard = message }
            })
        val callback = CancellationResponseCallback(presenter)
        presenter.disposables.add(presenter.repository.service.postCancelOrderV2(orderId,
            CancellationReasonRequest(reason, CancellationReasonRequest.OrderCancelReason.MERCHANT_CANCELLED))
            .applyDefaultSchedulers().subscribeWithCallbacks(AwanResponseSuccessECallback(callback)) { callback.onError(it) })
        return AppBackend.await { heard }
    }

    @Test
    fun anOrderAlreadyOnTheWayIsNotCancelled() {
        AppBackend.start()
        AppBackend.member("081300000022")
        val orderId = placeOrder()
        LocalBackend.instance().supplierUpdatesOrder(orderId, "IN_DELIVERY")

        assertEquals("This order can no longer be cancelled.", cancel(orderId, "Terlalu lama"))
        assertEquals("IN_DELIVERY", call("GET", "/orders/$orderId").getJSONObject("data").getString("status"))
    }
}
