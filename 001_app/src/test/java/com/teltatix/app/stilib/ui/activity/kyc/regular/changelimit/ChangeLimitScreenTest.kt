package com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.onboard.OnboardingKycActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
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
 * a line from the whole KYC asks for a new limit the same way from home's "Naikkan Limit", which
 * opens with no alert (the sales-code decision, asked with no supplier, answers for the member's
 * own), and where an amount above the range is first refused with its message.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChangeLimitScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    // Home's Compose content runs on the rule's clock, where the card's endless shimmer does not hold the looper.
    @get:Rule
    val compose = createEmptyComposeRule()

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
        // A line from the whole KYC (personal and business data), as the full KYC's screens send it.
        AppBackend.call("PUT", "/members/personalData/submit", """{"ktpNumber":"3171234567890065","dateOfBirth":"1990-01-01","motherName":"Siti"}""")
        AppBackend.call("PUT", "/merchants", """{"suppliers":[{"id":"SUP-001"}]}""")
        val kyc = AppBackend.call("GET", "/kyc/submissions").getJSONObject("data").getString("id")
        AppBackend.call("PUT", "/kyc/submissions/$kyc/modules/businessData/data", """{"moduleData":{"storeName":"Toko Maju"}}""")
        AppBackend.call("PUT", "/loanApplications/new/submit", """{"facilityType":"REGULAR","kycSubmissionId":"$kyc",
            "fields":{"amountRequested":5000000,"tenorRequested":1,"billingCycleRequested":"14:d"}}""")
        // Home's "Naikkan Limit" on the line's card opens the limit change.
        Robolectric.buildActivity(HomeActivity::class.java, AppBackend.logIn("081300000065")).setup()
        AppBackend.await { runCatching { compose.onNodeWithText(AppBackend.context.getString(R.string.upgrade_limit)).performClick() }.getOrNull() }
        requestLimit(AppBackend.started(ChangeLoanLimitActivity::class.java), "7500000", supplierWithSalesCode = true, refused = "90000000")

        val entry = AppBackend.call("GET", "/entry").getJSONObject("data")
        assertEquals(7500000.0, entry.getJSONObject("lineOfCreditApplication").getJSONObject("fields").getDouble("amountRequested"), 0.0)
    }
}
