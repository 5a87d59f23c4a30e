package app.kyc.origination

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.request.KycOriginationBridaBexRequest
import com.teltatix.app.stilib.data.model.response.FacilityTypeWithCodeResponse
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse
import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse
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

/** The credit-line application as the origination screen submits it, and what reaches the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KycOriginationPresenterTest {

    private val calls = mutableListOf<List<Any?>>()
    private val shown = mutableListOf<String>()

    private val screen = object : KycOriginationView {
        override fun showProgress() { shown += "progress" }
        override fun hideProgress() { shown += "hide" }
        override fun showError(errorMessage: String) { shown += "error:$errorMessage" }
        override fun handleError(errorResponse: NetworkError) { shown += "failed" }
        override fun showLoanApplicationNumber(loanApplicationId: String) { shown += "number:$loanApplicationId" }
        override fun showFacilityTypes(facilityTypeWithCodeResponse: FacilityTypeWithCodeResponse) {}
        override fun showLastLoanDetails(lastLoanDetailsData: LastLoanDetailsResponse.LastLoanDetailsData) {}
    }

    private fun submit(answer: Observable<SubmitApplicationDataResponse>) =
        KycOriginationPresenter(AwanRepository(service { _, args -> calls += args.toList(); answer }), screen)
            .submitApplication(null, "APP-9", 5000000.0, 30, "DAYS", "url", "a@b.c", "SC-1")

    @Before
    fun setUp() = runRxOnCallingThread()

    @After
    fun tearDown() = resetRx()

    @Test
    fun theApplicationIsSubmittedForTheLoanAndItsNumberIsShown() {
        submit(Observable.just(SubmitApplicationDataResponse(SubmitApplicationDataResponse.Data("LA-123"))))

        val request = calls.single()[0] as KycOriginationBridaBexRequest
        assertEquals(KycOriginationBridaBexRequest.Field(5000000.0, 30, "DAYS"), request.field)
        assertEquals("SUBMITTED", request.currentStatus?.status)
        assertEquals("SC-1", request.salesCode)
        assertEquals(listOf("APP-9", "SUBMISSION_AT"), calls.single().drop(1))
        assertEquals(listOf("progress", "number:LA-123"), shown)
    }

    @Test
    fun aFailedSubmissionHidesTheSpinnerAndShowsTheError() {
        submit(Observable.error(IOException("offline")))

        assertEquals(listOf("progress", "hide", "error:There's problem with your connection."), shown)
    }
}
