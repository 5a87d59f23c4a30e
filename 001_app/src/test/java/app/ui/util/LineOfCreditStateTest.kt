package app.ui.util

import android.app.Application
import app.ui.util.AppHelpers.toLineOfCreditState
import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity
import com.teltatix.app.network.model.response.LastLoanDetailsResponse.LastLoanDetailsData.LineOfCredit.Renewal
import com.teltatix.app.network.model.response.LastLoanDetailsResponse.LastLoanDetailsData.LineOfCreditWithTrxAmount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LineOfCreditStateTest {
    private fun entity(status: String?, renewal: Renewal? = null, canChangeLimit: Boolean? = null, minKyc: Boolean? = null) =
        LineOfCreditEntity("1", status, null, LineOfCreditWithTrxAmount(maxLoanLimit = 5_000_000.0), null, null, null,
            minKyc, null, "30", "2025-03-10", "ONBOARDED", renewal, canChangeLimit)

    @Test
    fun approvedLineShowsLimitTenorAndExpiry() {
        val state = entity("APPROVED").toLineOfCreditState()
        assertEquals(3, state.mode)
        assertEquals("Rp 5.000.000", state.creditLimit)
        assertEquals("30", state.tenor)
        assertEquals("10 Maret 2025", state.expiryDate)
        assertFalse(state.showKycWaitingForMultiTier)
    }

    @Test
    fun rejectedRenewalWinsOverApprovalAndExpiredRenewalOverLimitChange() {
        assertEquals(5, entity("APPROVED", Renewal(eligible = false, reason = "REJECTED")).toLineOfCreditState().mode)
        assertEquals(4, entity("APPROVED", Renewal(eligible = true, reason = "EXPIRED"), canChangeLimit = true).toLineOfCreditState().mode)
        assertEquals(6, entity("APPROVED", canChangeLimit = true).toLineOfCreditState().mode)
        assertEquals(1, entity("INPROGRESS").toLineOfCreditState().mode)
    }

    @Test
    fun submittedWithMinimumKycWaitsForTierAndNoLineFallsBack() {
        assertTrue(entity("SUBMITTED", minKyc = true).toLineOfCreditState().showKycWaitingForMultiTier)
        val none = (null as LineOfCreditEntity?).toLineOfCreditState()
        assertEquals(2, none.mode)
        assertEquals("", none.creditLimit)
        assertEquals("-", none.expiryDate)
    }
}
