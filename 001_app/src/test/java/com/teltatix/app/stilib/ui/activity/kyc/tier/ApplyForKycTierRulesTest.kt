package com.teltatix.app.stilib.ui.activity.kyc.tier

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import app.binding.ActivityApplyForKycBinding
import app.taldavik.AmountInputValidator
import app.taldavik.ApplyKycInitCoroutine
import app.taldavik.SalesFacilityValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tier form's rules: which fields each application type needs, and the amount and sales-code checks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplyForKycTierRulesTest {

    private val activity = Robolectric.buildActivity(ApplyForKycTierActivity::class.java).get()
    private val binding = ActivityApplyForKycBinding.inflate(LayoutInflater.from(activity))

    private fun nextEnabled(type: String): Boolean = runBlocking {
        ApplyKycInitCoroutine.SubmitButtonStateCollector(binding, activity, type).emit(Unit)
        binding.nextButton.isEnabled
    }

    private fun fill(amount: Boolean = true, day: Boolean = true, term: Boolean = false, salesCode: Boolean = false, facility: Boolean = false) {
        activity.amountFilled.value = amount
        activity.daySelected.value = day
        activity.termFilled.value = term
        activity.salesCodeFilled.value = salesCode
        activity.facilitySelected.value = facility
    }

    @Test
    fun upgradeNeedsSalesCodeAndFacilityButNoSupplier() {
        fill(salesCode = true, facility = true)
        assertTrue(nextEnabled("UPGRADE"))
        fill(salesCode = true, facility = false, term = true)
        assertFalse(nextEnabled("CA_REJECT"))
    }

    @Test
    fun renewNeedsOnlyAmountAndDays() {
        fill()
        assertTrue(nextEnabled("RENEW"))
        fill(day = false, term = true, salesCode = true, facility = true)
        assertFalse(nextEnabled("RENEW"))
    }

    @Test
    fun anOptionalSalesCodeOnceTypedNeedsItsFacility() {
        activity.optionalState.value = 1
        activity.salesCodeMandatory.value = false
        fill(term = true)
        assertTrue(nextEnabled(""))
        fill(term = true, salesCode = true)
        assertFalse(nextEnabled(""))
        fill(salesCode = true, facility = true)
        assertTrue(nextEnabled(""))
    }

    @Test
    fun aMandatorySalesCodeNeedsEveryField() {
        activity.optionalState.value = 0
        activity.salesCodeMandatory.value = true
        fill(term = true, salesCode = true)
        assertFalse(nextEnabled(""))
        fill(term = true, salesCode = true, facility = true)
        assertTrue(nextEnabled(""))
    }

    @Test
    fun amountsAboveFiveHundredMillionAreRejected() {
        val validator = AmountInputValidator(binding, activity)
        validator("500000000")
        assertTrue(activity.amountFilled.value)
        assertEquals("500000000", activity.source)
        validator("500000001")
        assertFalse(activity.amountFilled.value)
    }

    @Test
    fun aSpSalesCodeFixesTheFacilityAndClearingItHidesTheField() {
        val validator = SalesFacilityValidator(activity, binding, "")
        validator("SP-A12")
        assertTrue(activity.facilitySelected.value)
        assertEquals("LOCATRNL", activity.selectedFacilityCode)
        assertEquals("LOCATRNL", binding.salesFacilityInputField.getFieldText())
        validator("SP-")
        assertFalse(activity.facilitySelected.value)
        validator("")
        assertEquals(View.GONE, binding.salesFacilityInputField.visibility)
        assertFalse(activity.salesCodeFilled.value)
    }
}
