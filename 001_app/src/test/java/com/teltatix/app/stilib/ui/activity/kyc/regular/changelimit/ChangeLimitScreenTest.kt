package com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogObject
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.FakeAndroidKeyStore

/**
 * Asking for a limit: a member with personal data and a supplier is on the onboarding's limit
 * step, which opens the limit screen as a draft; a facility, an amount within its range and a
 * tenor reach the backend as the member's limit application, and the screen closes. A member with
 * a line asks for a new limit the same way from home; the application then waits for its KYC tier.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChangeLimitScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val phone = "081300000063"

    @Test
    fun theRequestedLimitReachesTheBackendAndTheScreenCloses() {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.call("PUT", "/members/personalData/submit", """{"ktpNumber":"3171234567890063","dateOfBirth":"1990-01-01","motherName":"Siti"}""")
        AppBackend.call("PUT", "/merchants", """{"suppliers":[{"id":"SUP-001"}]}""")
        AppBackend.tokenToGraph()
        val onboarding = Robolectric.buildActivity(OnboardingKycActivity::class.java).setup().get()
        val ask = onboarding.findViewById<View>(R.id.button_submit_a_limit)
        AppBackend.await { ask.takeIf { it.visibility == View.VISIBLE } }.performClick()

        val opened = shadowOf(onboarding).nextStartedActivity
        assertEquals("DRAFT", opened.getStringExtra("status"))
        requestLimit(opened, "5000000", supplierWithSalesCode = true)
        AppBackend.store.edit().putString("token", LocalBackend.instance().memberToken(phone, "rahasia1")).commit()
        val fields = AppBackend.call("GET", "/entry").getJSONObject("data").getJSONObject("lineOfCreditApplication").getJSONObject("fields")
        assertEquals(5000000.0, fields.getDouble("amountRequested"), 0.0)
        assertEquals("14:d", fields.getString("billingCycleRequested"))
    }

    @Test
    fun aMemberWithALineAsksForANewLimit() {
        AppBackend.start()
        AppBackend.member("081300000065")
        AppBackend.creditLine("3171234567890065")
        assertTrue(AppBackend.call("GET", "/entry").getJSONObject("data").getBoolean("canChangeLimit"))
        val token = AppBackend.store.getString("token", null)
        AppBackend.tokenToGraph()
        // as home's card opens the limit change
        requestLimit(Intent(AppBackend.context, ChangeLoanLimitActivity::class.java).putExtra("status", "SUBMITTED"), "8000000", supplierWithSalesCode = false)

        AppBackend.store.edit().putString("token", token).commit()
        val entry = AppBackend.call("GET", "/entry").getJSONObject("data")
        assertEquals(8000000.0, entry.getJSONObject("lineOfCreditApplication").getJSONObject("fields").getDouble("amountRequested"), 0.0)
        assertTrue(entry.getBoolean("eligibleTieringKyc"))
    }

    /**
     * On the limit screen [opened] starts: with the member's supplier, which takes an optional sales
     * code, the facility is fixed, else the first one is picked (either a range up to 20 million);
     * then the amount and the 14-day tenor, which the field then shows, and the request is sent.
     */
    private fun requestLimit(opened: Intent, amount: String, supplierWithSalesCode: Boolean) {
        val screen = Robolectric.buildActivity(ChangeLoanLimitActivity::class.java, opened).setup().get()
        val page = AppBackend.await { screen.supportFragmentManager.fragments.filterIsInstance<RegularLimitFragment>().firstOrNull()?.takeIf { it.facilityTypeResponse != null } }
        val facility = page.requireView().findViewById<View>(R.id.facility_type_layout)
        if (supplierWithSalesCode) {
            AppBackend.await { facility.takeIf { it.visibility == View.GONE } }
        } else {
            facility.performClick()
            pick(AppBackend.await { (page.childFragmentManager.findFragmentByTag("ListPickerDialog") as? ListPickerDialogObject)?.view }, 0)
        }
        assertEquals(20000000.0, page.maximumAmount, 0.0)
        page.requireView().findViewById<EditText>(R.id.et_input_loan_amount).setText(amount)
        page.requireView().findViewById<View>(R.id.cl_tenor).performClick()
        pick(AppBackend.await { (page.childFragmentManager.findFragmentByTag("ListPickerDialogTenor") as? ListPickerDialogTenor)?.view }, 0)
        assertEquals("14 Hari", page.requireView().findViewById<TextView>(R.id.tv_tenor).text.toString())
        val request = page.requireView().findViewById<View>(R.id.button_request_loan_limit)
        assertTrue(request.isEnabled)
        request.performClick()
        AppBackend.await { screen.takeIf { it.isFinishing } }
    }

    /** Taps a row of a picker dialog's list. */
    private fun pick(dialog: View, row: Int) {
        val list = dialog.findViewById<RecyclerView>(R.id.listDialogListPicker).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }
}
