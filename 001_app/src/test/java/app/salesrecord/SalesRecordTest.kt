package app.salesrecord

import android.app.Application
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.mapper.TransactionRecordNormalizer
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.TransactionUnitQuantity
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import com.teltatix.app.network.model.request.TransactionRecordRequest
import com.teltatix.app.network.model.response.TransactionCreateResponse
import com.teltatix.app.network.model.response.TransactionRecordById
import io.reactivex.Observable
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.resetRx
import testutil.runRxOnCallingThread

/** The sales book's record: it is opened for a buyer, and its items go out with their units counted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SalesRecordTest {

    private class FakeView : TransactionView {
        val events = mutableListOf<String>()
        override fun onTransactionSuccess(transactionRecordResponse: TransactionRecordById) {}
        override fun onTransactionCreated(transactionRecordResponse: TransactionCreateResponse) {
            events += "created ${transactionRecordResponse.data?.id}"
        }
        override fun showLoading() { events += "loading" }
        override fun hideLoading() { events += "loaded" }
        override fun handleError(error: ApiError) { events += "error ${error.cause?.message}" }
        override fun showErrorMessage(message: String) {}
    }

    private val sent = mutableListOf<Any?>()
    private fun gateway(answer: Observable<*>) = NetworkGateway(Proxy.newProxyInstance(
        AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java),
        InvocationHandler { _, method, args -> sent += method.name to args?.firstOrNull(); answer }
    ) as AwanNetworkService)

    @Before
    fun setUp() = runRxOnCallingThread()

    @After
    fun tearDown() = resetRx()

    @Test
    fun creatingARecordSendsTheBuyerAndHandsTheNewIdToTheScreen() {
        val view = FakeView()
        val created = TransactionCreateResponse(TransactionCreateResponse.Data(null, 5, 42, "m-1", null, null, null, null, null))
        val request = TransactionRecordRequest(customerId = 5, merchantId = "m-1", transactionDate = "2024-05-01")

        TransactionPresenter(gateway(Observable.just(created)), view).createTransactionRecord(request)

        assertEquals(listOf<Any?>("createTransactionRecord" to request), sent)
        assertEquals(listOf("loading", "loaded", "created 42"), view.events)
    }

    @Test
    fun aFailedCreationReachesTheScreenAsAnError() {
        val view = FakeView()
        TransactionPresenter(gateway(Observable.error<Any>(IOException("offline"))), view)
            .createTransactionRecord(TransactionRecordRequest(customerId = 5))

        assertEquals(listOf("loading", "error offline"), view.events)
    }

    @Test
    fun submittedItemsArePricedFromTheirFirstUnitOrCountedInBaseUnits() {
        val manual = TransactionRecordItemRequest(id = 1, name = "Es teh",
            units = listOf(TransactionUnitQuantity(quantity = 3, sellPrice = 5000.0, buyPrice = 3000.0)))
        val carton = TransactionUnitQuantity(unit = "karton", quantity = 2, conversionFactor = 12)
        val empty = TransactionUnitQuantity(unit = "pak", quantity = 0, conversionFactor = 6)
        val piece = TransactionUnitQuantity(unit = "pcs", quantity = 3, conversionFactor = 1)
        val sku = TransactionRecordItemRequest(id = 2, skuId = 9, units = listOf(carton, empty, piece))

        val out = TransactionRecordNormalizer().normalize(listOf(manual, sku))

        assertEquals(listOf(3000.0, 5000.0, 3.0, null), out[0].let { listOf(it.buyPrice, it.sellPrice, it.finalQty, it.units) })
        assertEquals(27.0, out[1].finalQty)
        assertEquals(listOf(carton, piece), out[1].units)
        assertEquals(true, out[1].listed)
    }
}
