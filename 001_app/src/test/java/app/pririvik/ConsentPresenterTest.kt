package app.pririvik

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.request.LoanTransactionSendOtp
import com.teltatix.app.stilib.data.model.request.LoanTransactionValidateOtp
import com.teltatix.app.stilib.data.model.response.AwanDataResponse
import com.teltatix.app.stilib.data.model.response.PrivyVerificationResponse
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testutil.resetRx
import testutil.runRxOnCallingThread
import testutil.service

/** The loan-signing OTP: resend and validation, and the screen state each outcome leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentPresenterTest {
    private val events = mutableListOf<String>()
    private val view = object : ConsentView {
        override fun setSubmitEnabled(enabled: Boolean) { events += "submit:$enabled" }
        override fun onSubmitSuccess() { events += "signed" }
        override fun showVerificationResult(response: PrivyVerificationResponse) { events += "validated:${response.data?.validated}" }
        override fun onVerificationRejected() { events += "rejected" }
        override fun onOtpSent() { events += "sent" }
        override fun showProgress() { events += "progress" }
        override fun hideProgress() { events += "hide" }
        override fun showError(errorMessage: String) { events += "error" }
        override fun handleError(errorResponse: NetworkError) { events += "handle" }
    }

    @Before fun rx() = runRxOnCallingThread()
    @After fun reset() = resetRx()

    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "{}".toResponseBody(null)))

    @Test
    fun resendGoesToTheMembersPhone() {
        var request: LoanTransactionSendOtp? = null
        ConsentPresenter("0812", AwanRepository(service { _, args ->
            request = args[0] as LoanTransactionSendOtp
            Observable.just(AwanDataResponse())
        }), view).resendOtp()

        assertEquals("0812", request!!.phoneNumber)
        assertEquals(listOf("progress", "hide", "sent"), events)
    }

    @Test
    fun validationSendsTheCodeWithThePhoneAndReportsTheResult() {
        var request: LoanTransactionValidateOtp? = null
        ConsentPresenter("0812", AwanRepository(service { _, args ->
            request = args[0] as LoanTransactionValidateOtp
            Observable.just(PrivyVerificationResponse(PrivyVerificationResponse.Data(validated = true)))
        }), view).validateOtp("12345")

        assertEquals("12345", request!!.otp)
        assertEquals("0812", request!!.phoneNumber)
        assertEquals(listOf("progress", "hide", "validated:true"), events)
    }

    @Test
    fun aWrongCodeIsRejectedAndOtherFailuresAreErrors() {
        ConsentPresenter("0812", AwanRepository(service { _, _ -> Observable.error<Any>(httpError(400)) }), view).validateOtp("00000")
        ConsentPresenter("0812", AwanRepository(service { _, _ -> Observable.error<Any>(httpError(500)) }), view).validateOtp("00000")

        assertEquals(listOf("progress", "rejected", "progress", "handle"), events)
    }
}
