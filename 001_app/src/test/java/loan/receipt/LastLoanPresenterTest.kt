package loan.receipt

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.request.LoanTransactionShop
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse
import io.reactivex.Observable
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.resetRx
import testutil.runRxOnCallingThread
import testutil.service

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LastLoanPresenterTest {
    private val events = mutableListOf<String>()
    private var shown: LastLoanTransactionResponse? = null
    private val view = object : LastLoanView {
        override fun showLastLoanTransaction(response: LastLoanTransactionResponse) { shown = response }
        override fun showSubmissionConfig(config: SubmissionConfigResponse.SubmissionConfig) { events += "config" }
        override fun showProgress() { events += "progress" }
        override fun hideProgress() { events += "hide" }
        override fun showError(errorMessage: String) { events += "error:$errorMessage" }
        override fun handleError(errorResponse: NetworkError) { events += "handle" }
    }

    @Before fun rx() = runRxOnCallingThread()
    @After fun reset() = resetRx()

    @Test
    fun purchaseIsSentWithTheTypedAmountAndOpensTheConfirmation() {
        var sent: LoanTransactionShop? = null
        var page: Any? = null
        val answer = LastLoanTransactionResponse(LastLoanTransactionResponse.LastLoanTransaction(trxNumber = "T1"))
        val presenter = LastLoanPresenter(AwanRepository(service { _, args ->
            sent = args[0] as LoanTransactionShop
            page = args[1]
            Observable.just(answer)
        }), view)

        presenter.postLastLoanTransaction(null, "Rp 1.500.000", arrayOf("data:image/jpeg;base64,AA"), "")

        assertEquals(1_500_000.0, sent!!.trxAmount!!, 0.0)
        assertArrayEquals(arrayOf("data:image/jpeg;base64,AA"), sent!!.photos)
        // No tenor picked: none is requested.
        assertNull(sent!!.requestedBillingCycle)
        assertEquals("TRANSACTION_AT", page)
        assertEquals(listOf("progress", "hide"), events)
        assertEquals("T1", shown!!.data!!.trxNumber)
    }

    @Test
    fun failedPurchaseEndsProgressAndShowsTheError() {
        val presenter = LastLoanPresenter(AwanRepository(service { _, _ -> Observable.error<Any>(IOException("offline")) }), view)

        presenter.postLastLoanTransaction("T1", "Rp 10.000", arrayOf(), "30:d")

        assertEquals("progress", events[0])
        assertEquals("hide", events[1])
        assert(events[2].startsWith("error:"))
        assertNull(shown)
    }
}
