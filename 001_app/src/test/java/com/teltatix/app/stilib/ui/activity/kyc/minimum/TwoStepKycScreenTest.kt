package com.teltatix.app.stilib.ui.activity.kyc.minimum

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.SubmissionProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * The two-step KYC as home opens it: amount, tenor and supplier, then the KTP data with the two
 * photos the photo screen left, are sent as the member's minimum-KYC submission; the progress page follows.
 * Back home, the credit card shows the line the application got.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TwoStepKycScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    // Home's Compose content runs on the rule's clock, where the card's endless shimmer does not hold the looper.
    @get:Rule
    val compose = createEmptyComposeRule()

    private val phone = "081300000061"

    @Test
    fun theKtpDataReachTheBackendAndTheProgressPageShows() {
        AppBackend.start()
        AppBackend.member(phone)
        // Home's credit-line card ("apply now", the immediate-disbursement entry), then the terms, open the form.
        val home = Robolectric.buildActivity(HomeActivity::class.java, AppBackend.logIn(phone)).setup()
        AppBackend.await { runCatching { compose.onNodeWithTag("immediateDisbursementCard").performClick() }.getOrNull() }
        home.pause().stop()
        val terms = Robolectric.buildActivity(TempoCloudSubmissionActivity::class.java, AppBackend.started(TempoCloudSubmissionActivity::class.java)).setup().get()
        terms.findViewById<CheckBox>(R.id.agreeCheckBox).isChecked = true
        terms.findViewById<View>(R.id.btnApplyNow).performClick()
        val screen = Robolectric.buildActivity(OnBoardTwoStepKycActivity::class.java, shadowOf(terms).nextStartedActivityForResult.intent).setup()
        val activity = screen.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        fun page(): Fragment? = host.childFragmentManager.primaryNavigationFragment

        // Step 1: amount, tenor (the 14-day row) and the supplier the supplier screen answers with.
        val submission = AppBackend.await { page() as? KycSubmissionFragment }
        val form = submission.binding!!
        form.amount.inputFormEditText.setText("2000000")
        form.days.inputFormEditText.performClick()
        form.daysRecyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        form.daysRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.contentLayout).performClick()
        form.supplier.inputFormEditText.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("supplierId", "SUP-001").putExtra("supplier_name", "Grosir Sumber Makmur"))
        assertTrue(form.nextButton.isEnabled)
        form.nextButton.performClick()

        // Step 2: the KTP data; the photos stand in preferences as the photo screen's result puts them.
        val card = AppBackend.await { page() as? KycCardDataFragment }
        val photo = "data:image/jpeg;base64,/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDAAEBAQ=="
        card.preferences.prefs.edit().putString("ktpPhoto", photo).putString("selfieKtpPhoto", photo).commit()
        screen.pause().stop().restart().start().resume() // back from the guide and camera screens
        val data = card.binding!!
        data.ktpNo.inputFormEditText.setText("3171234567890061")
        data.motherName.inputFormEditText.setText("Siti")
        card.onDateSet(null, 1990, 0, 1)
        AppBackend.await { data.submitButton.takeIf { it.isEnabled } }.performClick()

        AppBackend.await { page() as? SubmissionProgressFragment }
        AppBackend.store.edit().putString("token", LocalBackend.instance().memberToken(phone, "rahasia1")).commit()
        val kyc = AppBackend.call("GET", "/members/personalData/form").toString()
        assertTrue(kyc, "3171234567890061" in kyc && "Siti" in kyc)
        val application = AppBackend.call("GET", "/entry").getJSONObject("data").getJSONObject("lineOfCreditApplication")
        val asked = application.getJSONObject("fields")
        assertEquals(2000000.0, asked.getDouble("amountRequested"), 0.0)
        assertEquals(14, asked.getInt("tenorRequested"))
        assertEquals("APPROVED", application.getString("status")) // received: the date of birth read as sent

        // Back home, the credit card shows the limit and tenor the application got.
        home.restart().start().resume()
        AppBackend.await { runCatching { compose.onNodeWithText(AppBackend.context.getString(R.string.your_loan_limit_is)).assertExists() }.getOrNull() }
        compose.onNodeWithText("Tenor 14 Hari").assertExists()
    }
}
