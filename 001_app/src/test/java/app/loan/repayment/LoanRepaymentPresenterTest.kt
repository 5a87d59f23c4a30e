package app.loan.repayment

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.response.MultipleLoansRepaymentResponse
import io.reactivex.Observable
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.resetRx
import testutil.runRxOnCallingThread
import testutil.service

/** The loan tab: the active loans and their total bill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanRepaymentPresenterTest {
    private val events = mutableListOf<String>()
    private val view = object : LoanRepaymentView {
        override fun showLoans(metaData: MultipleLoansRepaymentResponse.MetaData?, loans: MutableList<MultipleLoansRepaymentResponse.DataLoans>?) {
            events += "loans:${metaData?.totalAmount}:${loans?.map { it.loanId }}"
        }
        override fun showProgress() { events += "progress" }
        override fun hideProgress() { events += "hide" }
        override fun showError(errorMessage: String) {}
        override fun handleError(errorResponse: NetworkError) { events += "handle" }
    }

    @Before fun rx() = runRxOnCallingThread()
    @After fun reset() = resetRx()

    @Test
    fun activeLoansAreShownWithTheirTotalAndFailuresGoToTheScreen() {
        val response = MultipleLoansRepaymentResponse(
            MultipleLoansRepaymentResponse.MetaData(first = true, last = true, totalAmount = 250_000.0),
            listOf(MultipleLoansRepaymentResponse.DataLoans(loanId = "L1"), MultipleLoansRepaymentResponse.DataLoans(loanId = "L2"))
        )
        LoanRepaymentPresenter(AwanRepository(service { _, _ -> Observable.just(response) }), view).loadActiveLoans()
        LoanRepaymentPresenter(AwanRepository(service { _, _ -> Observable.error<Any>(IOException()) }), view).loadActiveLoans()

        assertEquals(listOf("progress", "hide", "loans:250000.0:[L1, L2]", "progress", "handle"), events)
    }
}
