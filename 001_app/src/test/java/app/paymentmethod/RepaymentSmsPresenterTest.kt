package app.paymentmethod

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.teltatix.app.stilib.data.model.response.RepaymentSMSRequest
import io.reactivex.Observable
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.resetRx
import testutil.runRxOnCallingThread
import testutil.service

/** The repayment screen's SMS with the bill, and its payment-method list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepaymentSmsPresenterTest {
    private val events = mutableListOf<String>()
    private val view = object : PaymentView {
        override fun showPaymentMethods(data: PaymentMethodResponse) { events += "methods:${data.data?.size}" }
        override fun onRepaymentSmsSent() { events += "sent" }
        override fun stopLoading() { events += "done" }
        override fun startLoading() { events += "loading" }
        override fun buildRepaymentSmsRequest(phoneNumber: String) = RepaymentSMSRequest("Toko Sinar", 75_000.0, phoneNumber)
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showError(errorMessage: String) {}
        override fun handleError(errorResponse: NetworkError) { events += "error" }
    }

    @Before fun rx() = runRxOnCallingThread()
    @After fun reset() = resetRx()

    @Test
    fun theBillIsTextedToTheGivenNumber() {
        var sent: RepaymentSMSRequest? = null
        RepaymentSmsPresenter(AwanRepository(service { _, args ->
            sent = args[0] as RepaymentSMSRequest
            Observable.just(Unit)
        }), view).requestSms("08131234")

        assertEquals("08131234", sent!!.phoneNumber)
        assertEquals(75_000.0, sent!!.totalOutstanding, 0.0)
        assertEquals(listOf("loading", "done", "sent"), events)
    }

    @Test
    fun failuresEndTheLoadingAndReachTheScreen() {
        val presenter = RepaymentSmsPresenter(AwanRepository(service { _, _ -> Observable.error<Any>(IOException()) }), view)
        presenter.requestSms("0813")
        val methods = PaymentMethodResponse(listOf(PaymentMethodResponse.Data(bankName = "BRI")))
        PaymentMethodListener(presenter).onSuccess(methods)

        assertEquals(listOf("loading", "done", "error", "done", "methods:1"), events)
    }
}
