package payments

import android.app.Application
import app.callbacks.ApiError
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.PaymentRequestStatus
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.PaymentBridaBexResponse
import io.reactivex.Observable
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.resetRx
import testutil.runRxOnCallingThread

/** The pending repayment requests screen: loading the list and cancelling one request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentPresenterTest {

    private val calls = mutableListOf<String>()
    private val shown = mutableListOf<String>()

    private val screen = object : PaymentView {
        override fun showLoading() { shown += "loading" }
        override fun hideLoading() { shown += "hide" }
        override fun handleError(error: ApiError) { shown += "error" }
        override fun showErrorMessage(message: String) {}
        override fun showContent() { shown += "content" }
        override fun showPaymentList(data: PaymentBridaBexResponse) { shown += "list:" + data.data.map { it.id } }
        override fun reloadPayments() { shown += "reload" }
    }

    private fun presenter(answer: (String) -> Observable<*>) = PaymentPresenter(AwanApiService(
        Proxy.newProxyInstance(AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().map { if (it is PaymentRequestStatus) it.status else it }
            answer(method.name)
        } as AwanNetworkService), screen)

    @Before
    fun setUp() = runRxOnCallingThread()

    @After
    fun tearDown() = resetRx()

    @Test
    fun pendingRequestsAreListed() {
        presenter { Observable.just(PaymentBridaBexResponse(listOf(PaymentBridaBexResponse.PaymentData(id = "PR-1")))) }.loadPayments()

        assertEquals(listOf("fetchPendingPayment[INITIATED,IN_PROGRESS]"), calls)
        assertEquals(listOf("loading", "hide", "content", "list:[PR-1]"), shown)
    }

    @Test
    fun aCancelledRequestIsSentWithItsIdAndTheListReloads() {
        presenter { Observable.just(AwanResponse()) }.cancelRequest("PR-1", "CANCELLED")

        assertEquals(listOf("canceledPayment[CANCELLED, PR-1]"), calls)
        assertEquals(listOf("loading", "hide", "reload"), shown)
    }

    @Test
    fun aFailedCancelReportsTheErrorAndKeepsTheList() {
        presenter { Observable.error<AwanResponse>(IOException("offline")) }.cancelRequest("PR-1", "CANCELLED")

        assertEquals(listOf("loading", "error"), shown)
    }
}
