package promo

import android.app.Application
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import com.teltatix.app.stilib.data.model.response.CancelPromoResponse
import com.teltatix.app.stilib.data.model.response.EligiblePromoResponse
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

/** Whether the loan confirmation offers promos for a transaction. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromoPresenterTest {
    private val events = mutableListOf<String>()
    private val view = object : PromoView {
        override fun setEligible(isEligible: Boolean) { events += "eligible:$isEligible" }
        override fun showCancelPromoResult(response: CancelPromoResponse) { events += "cancelled" }
        override fun showSuccess() { events += "success" }
        override fun showProgress() { events += "progress" }
        override fun hideProgress() { events += "hide" }
        override fun showError(errorMessage: String) { events += "error" }
        override fun handleError(errorResponse: NetworkError) { events += "handle" }
    }

    @Before fun rx() = runRxOnCallingThread()
    @After fun reset() = resetRx()

    private fun presenter(answer: Observable<*>, trx: MutableList<Any?> = mutableListOf()) =
        PromoPresenter(AwanRepository(service { _, args -> trx += args[0]; answer }), view)

    @Test
    fun promosAreOfferedOnlyWhenTheTransactionHasSome() {
        val asked = mutableListOf<Any?>()
        presenter(Observable.just(EligiblePromoResponse(emptyList())), asked).checkEligible("T1")
        presenter(Observable.just(EligiblePromoResponse(listOf(EligiblePromoResponse.DataItem(promoCode = "P1"))))).checkEligible("T1")

        assertEquals(listOf<Any?>("T1"), asked)
        assertEquals(listOf("progress", "hide", "eligible:false", "progress", "hide", "eligible:true"), events)
    }

    @Test
    fun aFailedCheckShowsTheError() {
        presenter(Observable.error<Any>(IOException("offline"))).checkEligible("T1")

        assertEquals(listOf("progress", "hide", "error"), events)
    }
}
