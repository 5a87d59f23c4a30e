package com.teltatix.app.stilib.ui.activity.kyc.minimum

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoKtpGuideFragment
import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoSelfieKtpGuideFragment
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.SubmissionProgressFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.takePhoto
import testutil.viewWithText

/**
 * The two-step KYC as home opens it: amount, tenor and supplier, then the KTP data with the two
 * photos taken through their guides and the photo screen, are sent as the member's minimum-KYC
 * submission; the progress page follows.
 * Back home, the credit card shows the line the application got. A domicile that differs from the
 * KTP's keeps "Kirim" off until its place and address are given.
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

    /** Each test has a data folder of its own, while FileProvider keeps the folders it read first: make it read them anew. */
    @Before
    fun freshFileProvider() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @Test
    fun theKtpDataReachTheBackendAndTheProgressPageShows() {
        val (home, screen, page) = openCardData(phone)
        val card = AppBackend.await { page() as? KycCardDataFragment }
        val data = card.binding!!
        fillKtpData(screen, card)
        AppBackend.await { data.submitButton.takeIf { it.isEnabled } }.performClick()

        AppBackend.await { page() as? SubmissionProgressFragment }
        AppBackend.store.edit().putString("token", LocalBackend.instance().memberToken(phone, "rahasia1")).commit()
        val kyc = AppBackend.call("GET", "/members/personalData/form").toString()
        assertTrue(kyc, "3171234567890061" in kyc && "Siti" in kyc && kyc.split("data:image").size == 3) // and both photos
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

    @Test
    fun aDifferentDomicileIsNeededBeforeTheDataCanBeSent() {
        val (_, screen, page) = openCardData("081300000060")
        val card = AppBackend.await { page() as? KycCardDataFragment }
        val data = card.binding!!
        // The domicile differs from the KTP: the switch shows its fields; the address is typed, the place not yet picked.
        val activity = screen.get()
        viewWithText(activity.window.decorView, activity.getString(R.string.kyc_domicile_differs))!!.performClick()
        data.residenceAddressEditText.setText("Jl. Melati 5")
        fillKtpData(screen, card)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(data.submitButton.isEnabled)

        // The place picked on the location screen completes the address, and the data can be sent.
        data.domicileLocation.inputFormEditText.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("province", "DKI Jakarta").putExtra("city", "Jakarta Selatan"))
        AppBackend.await { data.submitButton.takeIf { it.isEnabled } }
    }

    /** Home's credit-line card and the terms open the form; its first step is answered and sent, which opens the KTP data. */
    private fun openCardData(phone: String): Triple<ActivityController<HomeActivity>, ActivityController<OnBoardTwoStepKycActivity>, () -> Fragment?> {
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
        return Triple(home, screen, ::page)
    }

    /** Step 2: the KTP data. Each photo row opens its guide, whose button opens the photo screen and the camera. */
    private fun fillKtpData(screen: ActivityController<OnBoardTwoStepKycActivity>, card: KycCardDataFragment) {
        val data = card.binding!!
        shadowOf(AppBackend.context as Application).grantPermissions(Manifest.permission.CAMERA)
        for ((row, guide) in listOf(data.ktpPhoto to TwoStepFotoKtpGuideFragment::class.java, data.selfieKtpPhoto to TwoStepFotoSelfieKtpGuideFragment::class.java)) {
            row.inputFormEditText.performClick()
            screen.pause().stop()
            val shown = takePhoto().second.supportFragmentManager.findFragmentById(R.id.frameGuideFotoMerchant)
            assertTrue(guide.isInstance(shown))
            screen.restart().start().resume() // back from the guide and photo screens
        }
        data.ktpNo.inputFormEditText.setText("3171234567890061")
        data.motherName.inputFormEditText.setText("Siti")
        // The date of birth, picked in its dialog.
        data.dateOfBirth.inputFormEditText.performClick()
        val dates = AppBackend.await { card.datePickerDialog?.takeIf { it.view != null } }
        dates.onDayOfMonthSelected(1990, 0, 1)
        dates.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
    }
}
