package com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit

import android.view.View
import android.widget.EditText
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
 * tenor reach the backend as the member's limit application, and the screen closes.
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
        val screen = Robolectric.buildActivity(ChangeLoanLimitActivity::class.java, opened).setup().get()
        val page = AppBackend.await { screen.supportFragmentManager.fragments.filterIsInstance<RegularLimitFragment>().firstOrNull()?.takeIf { it.facilityTypeResponse != null } }
        // The facility picker offers the line-of-credit facilities; picking one sets the amount range.
        page.requireView().findViewById<View>(R.id.facility_type_layout).performClick()
        pick(AppBackend.await { (page.childFragmentManager.findFragmentByTag("ListPickerDialog") as? ListPickerDialogObject)?.view }, 0)
        assertEquals(20000000.0, page.maximumAmount, 0.0)
        page.requireView().findViewById<EditText>(R.id.et_input_loan_amount).setText("5000000")
        page.requireView().findViewById<View>(R.id.cl_tenor).performClick()
        pick(AppBackend.await { (page.childFragmentManager.findFragmentByTag("ListPickerDialogTenor") as? ListPickerDialogTenor)?.view }, 0)
        val request = page.requireView().findViewById<View>(R.id.button_request_loan_limit)
        assertTrue(request.isEnabled)
        request.performClick()

        AppBackend.await { screen.takeIf { it.isFinishing } }
        AppBackend.store.edit().putString("token", LocalBackend.instance().memberToken(phone, "rahasia1")).commit()
        val fields = AppBackend.call("GET", "/entry").getJSONObject("data").getJSONObject("lineOfCreditApplication").getJSONObject("fields")
        assertEquals(5000000.0, fields.getDouble("amountRequested"), 0.0)
        assertEquals(14, fields.getInt("tenorRequested"))
    }

    /** Taps a row of a picker dialog's list. */
    private fun pick(dialog: View, row: Int) {
        val list = dialog.findViewById<RecyclerView>(R.id.listDialogListPicker).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }
}
