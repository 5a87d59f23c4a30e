package app.loan.edc

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.response.CancelPromoResponse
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

/** The EDC loan confirmation when completing the supplier's handshake fails (the completion itself: EdcHandshakeScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanEdcPresenterTest {
    private val events = mutableListOf<String>()
    private val view = object : LoanEdcView {
        override fun setPromoEligible(isEligible: Boolean) { events += "eligible:$isEligible" }
        override fun showSuccess() { events += "home" }
        override fun showCancelResponse(cancelPromoResponse: CancelPromoResponse) { events += "cancelled" }
        override fun showCancelSuccess() { events += "consent" }
        override fun showProgress() { events += "progress" }
        override fun hideProgress() { events += "hide" }
        override fun showError(errorMessage: String) { events += "error" }
        override fun handleError(errorResponse: NetworkError) { events += "handle" }
    }

    @Before fun rx() = runRxOnCallingThread()
    @After fun reset() = resetRx()

    @Test
    fun aFailedCompletionStaysOnTheScreen() {
        LoanEdcPresenter(AwanRepository(service { _, _ -> Observable.error<Any>(IOException()) }), view)
            .completedDataTransaction("HS-1")

        assertEquals(listOf("progress", "hide"), events)
    }
}
