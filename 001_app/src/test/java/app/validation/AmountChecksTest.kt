package app.validation

import android.app.Application
import com.teltatix.app.stilib.data.model.response.Properties
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The KYC form's field rules, as the form adapter applies them on every change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmountChecksTest {

    private fun minLength(n: Int) = Properties(minLength = n)

    @Test
    fun ktpNeedsItsMinimumLength() {
        assertFalse(AmountChecks.validate("No. KTP", "317101010101000", minLength(16)))
        assertTrue(AmountChecks.validate("No. KTP", "3171010101010001", minLength(16)))
        assertFalse(AmountChecks.validate("No. KTP", "", null))
    }

    @Test
    fun emailAndSalesCodeHaveTheirOwnRules() {
        assertTrue(AmountChecks.validate("Email", "owner@shop.example", null))
        assertFalse(AmountChecks.validate("Email", "owner@", null))
        assertTrue(AmountChecks.validate("Kode Sales", "SP-123", null))
        assertFalse(AmountChecks.validate("Kode Sales", "abc", null))
    }

    @Test
    fun anUnlistedFieldNeverValidates() {
        assertFalse(AmountChecks.validate("Nama", "Budi", null))
    }

    @Test
    fun amountsAreTheGroupedFieldsDigitsUpToThirteen() {
        assertTrue(AmountChecks.isValidAmount("15.000.000"))
        assertFalse(AmountChecks.isValidAmount("12.345.678.901.234"))
        assertFalse(AmountChecks.isValidAmount(""))
    }
}
