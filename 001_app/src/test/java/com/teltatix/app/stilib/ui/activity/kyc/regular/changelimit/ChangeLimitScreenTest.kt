package com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit

import android.content.Intent
import android.view.View
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity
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
import testutil.requestLimit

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
}
