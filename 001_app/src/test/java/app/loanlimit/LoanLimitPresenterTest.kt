package app.loanlimit

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.data.model.response.SalesCodeDecisionResponseModel
import com.teltatix.app.stilib.network.AwanNetworkService
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The change-limit screen's requests, as RegularLimitFragment starts them, and what reaches the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoanLimitPresenterTest {

    private val calls = mutableListOf<String>()
    private val shown = mutableListOf<String>()

    private val screen = object : LoanLimitView {
        override fun showProgress() { shown += "progress" }
        override fun hideProgress() { shown += "hide" }
        override fun showError(errorMessage: String) { shown += "error:$errorMessage" }
        override fun handleError(errorResponse: NetworkError) { shown += "failed:" + errorResponse.errorMessage() }
        override fun showLoanLimitRanges(loanLimitRangeAndTenorResponse: LoanLimitRangeAndTenorResponse) { shown += "ranges" }
        override fun onSaveLimitClicked() { shown += "saved" }
        override fun onLastLoanDetails(lastLoanDetails: LastLoanDetailsResponse.LastLoanDetailsData) { shown += "lastLoan" }
        override fun onSalesCodeDecision(salesCodeDecisionResponseModel: SalesCodeDecisionResponseModel) {
            val d = salesCodeDecisionResponseModel.data
            shown += "decision:${d.supplierEligibleForSalesCode}/${d.salesCodeMandatory}"
        }
        override fun onDraftLoaded(draft: DraftOriginationBridaBexResponse) { shown += "draft" }
    }

    private fun presenter(answer: (String, List<Any?>) -> Observable<*>): LoanLimitPresenter {
        val service = Proxy.newProxyInstance(
            AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java)
        ) { _, method, args ->
            val list = args?.toList().orEmpty()
            calls += method.name + list
            answer(method.name, list)
        } as AwanNetworkService
        return LoanLimitPresenter(AwanRepository(service), screen)
    }

    @Before
    fun immediateSchedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theSuppliersSalesCodeDecisionReachesTheScreen() {
        val decision = SalesCodeDecisionResponseModel(SalesCodeDecisionResponseModel.SalesCodeDecision(salesCodeMandatory = false, supplierEligibleForSalesCode = true))
        presenter { _, _ -> Observable.just(decision) }.getSalesCodeDecision("SUP-1")
        assertEquals(listOf("getSalesCodeEligible[SUP-1]"), calls)
        assertEquals(listOf("decision:true/false"), shown)
    }

    @Test
    fun theDraftIsLoadedForTheLimitScreenAndAFailureGoesToTheErrorHandler() {
        presenter { _, _ -> Observable.error<DraftOriginationBridaBexResponse>(IOException("offline")) }.getDraftOrigination("APP-7")
        assertEquals(listOf("getLoanLimit[APP-7, SUBMISSION_LIMIT]"), calls)
        assertEquals(listOf("progress", "failed:There's problem with your connection."), shown)
    }

    @Test
    fun aLastLoanWithoutDataOnlyHidesTheSpinner() {
        presenter { _, _ -> Observable.just(LastLoanDetailsResponse()) }.getLastLoanDetails()
        assertEquals(listOf("progress", "hide"), shown)
    }
}
