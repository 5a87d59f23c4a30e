package repayment

import android.app.Application
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import com.teltatix.app.network.AwanApiService
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.request.PaymentRequestWithAmountAndChannel
import com.teltatix.app.network.model.response.NpsScoreResponse
import com.teltatix.app.network.model.response.PaymentBridaBexPostResponse
import com.teltatix.app.network.model.response.PaymentBridaBexResponse
import com.teltatix.app.network.model.response.PaymentMethodDetailResponse
import com.teltatix.app.network.model.response.PaymentMethodResponseBasedOnStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import payments.PaymentPresenter
import payments.PaymentView
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call

/**
 * Repayment by transfer: the member pays part of the bill through a chosen channel; the payment
 * request is then open on that channel (the check before paying again) and in the pending list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RepaymentRequestBackendTest {

    private var failure: String? = null

    private open inner class Screen : app.di20.BaseView {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun handleError(error: ApiError) { failure = "${error.cause} ${error.body}" }
        override fun showErrorMessage(message: String) { failure = message }
    }

    @Test
    fun aChosenChannelCreatesAnOpenPaymentRequest() {
        AppBackend.start()
        val phone = "081300000011"
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567890011")
        val handshake = LocalBackend.instance().supplierHandshake(phone, "SUP-001", 300000.0)
        call("PUT", "/loanTransaction/handshakes/$handshake/approve", """{"trxAmount":300000,"tenorRequested":14}""")
        val otp = AppBackend.textedNumber(phone) { call("POST", "/sendOtp", "{}") }
        call("POST", "/validateOtp", """{"otp":"$otp"}""")
        call("PUT", "/loanTransaction/handshakes/$handshake/completed", "")

        var submitted: PaymentBridaBexPostResponse? = null
        var open: PaymentMethodResponseBasedOnStatus? = null
        val service = AppBackend.app().create(AwanNetworkService::class.java)
        val presenter = RepaymentPresenter(NetworkGateway(service), object : Screen(), RepaymentView {
            override fun showPaymentMethodDetail(response: PaymentMethodDetailResponse) {}
            override fun onPaymentMethodsLoaded(paymentMethod: PaymentMethodResponseBasedOnStatus) { open = paymentMethod }
            override fun onPaymentSubmitted(paymentData: PaymentBridaBexPostResponse) { submitted = paymentData }
            override fun onNpsScoreSubmitted(npsScore: NpsScoreResponse, paymentData: PaymentMethodResponseBasedOnStatus.Data?) {}
        })

        presenter.apiService.postCreatePaymentRequest(PaymentRequestWithAmountAndChannel(100000.0, "BCA_VA"), OnPaymentSubmitted(presenter))
        val request = AppBackend.await { submitted?.data ?: failure?.let { throw AssertionError(it) } }
        assertEquals("INITIATED", request.status)

        presenter.apiService.getPaymentInfoForStatus(OnPaymentMethodsLoaded(presenter))
        val found = AppBackend.await { open ?: failure?.let { throw AssertionError(it) } }
        assertEquals(1, found.metadata.totalElements)
        assertEquals(listOf("BCA_VA"), found.data.map { it.channel })

        var listed: List<String?>? = null
        PaymentPresenter(AwanApiService(service), object : Screen(), PaymentView {
            override fun showContent() {}
            override fun showPaymentList(data: PaymentBridaBexResponse) { listed = data.data.map { it.id } }
            override fun reloadPayments() {}
        }).loadPayments()
        assertEquals(listOf(request.id), AppBackend.await { listed ?: failure?.let { throw AssertionError(it) } })
    }
}
