package app.tenor.selection

import android.app.Application
import app.network.NetworkServiceHolder
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.network.AwanNetworkService
import com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call

/** Paying a supplier's EDC machine on credit: the handshake is shown with the tenors on offer, and the chosen tenor is submitted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EdcTransactionBackendTest {

    @Test
    fun theSuppliersRequestIsShownAndApprovedWithTheChosenTenor() {
        AppBackend.start()
        val phone = "081300000011"
        AppBackend.member(phone)
        call("POST", "/min-kyc/submissions", """{"ktpNo":"3171234567890002","dateOfBirth":"1990-01-01","motherName":"Siti",
            "facilityType":"REGULAR","limit":2000000,"tenor":14,"supplierId":"SUP-001"}""")
        val handshake = LocalBackend.instance().supplierHandshake(phone, "SUP-001", 250000.0)
        val viewModel = TenorSelectionViewModel(NetworkServiceHolder(AppBackend.stili().create(AwanNetworkService::class.java)))

        // as TenorSelectionScreen and TenorSelectionLoader run them
        MainScope().launch { FetchHandshakeDetailsCoroutine(viewModel, handshake)() }
        val variants = AppBackend.await { viewModel.submissionConfigView.value }.data!!.tenorVariants!!
        val request = viewModel.handshakeTransactionView.value!!
        assertEquals("Grosir Sumber Makmur" to 250000.0, request.supplierName to request.trxAmount)
        assertEquals(listOf(14, 30), variants.map { it.tenor })

        var submitted: LastLoanTransactionResponse? = null
        MainScope().launch { SubmitTenorDetailsCoroutine(handshake, variants[1], viewModel, 250000.0) { submitted = it }() }
        val trx = AppBackend.await { submitted }.data!!
        assertEquals("SUBMITTED", trx.status)
        assertEquals(252500.0, trx.transactionRecap!!.totalAmount, 0.0) // with the 1% admin fee
        assertEquals(LocalDate.now(ZoneOffset.UTC).plusDays(30).toString(), trx.transactionRecap!!.dueDate)
    }
}
