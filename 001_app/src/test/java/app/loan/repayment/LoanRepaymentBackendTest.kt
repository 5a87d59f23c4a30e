package app.loan.repayment

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.paymentmethod.PaymentView
import app.paymentmethod.RepaymentSmsPresenter
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.teltatix.app.stilib.data.model.response.RepaymentSMSRequest
import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse
import com.teltatix.app.stilib.network.AwanNetworkService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call

/** Repayment: the active loan (taken at a supplier's EDC machine) is listed with what is owed, and the bill is texted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoanRepaymentBackendTest {

    @Test
    fun theActiveLoanIsListedAndItsBillTexted() {
        AppBackend.start()
        val phone = "081300000003"
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567890001")
        val handshake = LocalBackend.instance().supplierHandshake(phone, "SUP-001", 300000.0)
        call("PUT", "/loanTransaction/handshakes/$handshake/approve", """{"trxAmount":300000,"tenorRequested":14}""")
        val otp = AppBackend.textedNumber(phone) { call("POST", "/sendOtp", "{}") }
        call("POST", "/validateOtp", """{"otp":"$otp"}""")
        call("PUT", "/loanTransaction/handshakes/$handshake/completed", "")

        var failure: String? = null
        var shown: Pair<MultipleLoansRepaymentResponse.MetaData?, List<MultipleLoansRepaymentResponse.DataLoans>?>? = null
        val repository = AwanRepository(AppBackend.stili().create(AwanNetworkService::class.java))
        LoanRepaymentPresenter(repository, object : LoanRepaymentView {
            override fun showLoans(metaData: MultipleLoansRepaymentResponse.MetaData?, loans: MutableList<MultipleLoansRepaymentResponse.DataLoans>?) {
                shown = metaData to loans
            }
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun showError(errorMessage: String) { failure = errorMessage }
            override fun handleError(errorResponse: NetworkError) { failure = "${errorResponse.cause}" }
        }).loadActiveLoans()

        val (metadata, loans) = AppBackend.await { shown ?: failure?.let { throw AssertionError(it) } }
        val loan = loans!!.single()
        assertEquals(303000.0, loan.loanAmount) // the amount and the 1% admin fee
        assertEquals("14", loan.tenor)
        assertEquals(loan.repaymentAmountExpected, metadata?.totalAmount)

        // The bill, texted to the number the member gives.
        var sent = false
        val sms = AppBackend.textedNumber("0812777000") {
            RepaymentSmsPresenter(repository, object : PaymentView {
                override fun showPaymentMethods(data: PaymentMethodResponse) {}
                override fun onRepaymentSmsSent() { sent = true }
                override fun stopLoading() {}
                override fun startLoading() {}
                override fun buildRepaymentSmsRequest(phoneNumber: String) = RepaymentSMSRequest("Toko Maju", 303000.0, phoneNumber)
                override fun showProgress() {}
                override fun hideProgress() {}
                override fun showError(errorMessage: String) { failure = errorMessage }
                override fun handleError(errorResponse: NetworkError) { failure = "${errorResponse.cause}" }
            }).requestSms("0812777000")
            AppBackend.await { sent.takeIf { it } ?: failure?.let { throw AssertionError(it) } }
        }
        assertEquals(Math.round(loan.repaymentAmountExpected!!).toString(), sms)
    }
}
