package app.kyc.origination

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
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

/** A credit-line application the origination screen fails to submit, and what reaches the screen (the submission itself: RenewalScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KycOriginationPresenterTest {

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
        KycOriginationPresenter(AwanRepository(service { _, _ -> answer }), screen)
            .submitApplication(null, "APP-9", 5000000.0, 30, "DAYS", "url", "a@b.c", "SC-1")

    @Before
    fun setUp() = runRxOnCallingThread()

    @After
    fun tearDown() = resetRx()

    @Test
    fun aFailedSubmissionHidesTheSpinnerAndShowsTheError() {
        submit(Observable.error(IOException("offline")))

        assertEquals(listOf("progress", "hide", "error:There's problem with your connection."), shown)
    }
}
