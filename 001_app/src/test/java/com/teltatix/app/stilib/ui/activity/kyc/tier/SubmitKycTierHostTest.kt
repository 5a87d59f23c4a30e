package com.teltatix.app.stilib.ui.activity.kyc.tier

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.stilib.custom.view.edittext.KycTierInputField
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity
import com.teltatix.app.stilib.ui.dialog.kyc.DataVerificationBridaBexDialog
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog
import com.teltatix.app.stilib.ui.fragment.kyc.tier.business.KycTierBusinessDataFragment
import com.teltatix.app.stilib.ui.fragment.kyc.tier.personal.KycTierPersonalDataFragment
import com.teltatix.app.stilib.ui.fragment.kyc.tier.submission.KycTierSubmissionCompleteFragment
import com.teltatix.app.stilib.ui.fragment.kyc.tier.submission.KycTierSubmissionUpdateFragment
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
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.pick
import testutil.row
import testutil.tap
import testutil.takePhoto

/**
 * A tier upgrade as home's "Naikkan Limit" opens it for a member with a line from the minimum KYC:
 * the form's amount (15.000.000), tenor and sales code go out as a draft; the host's bundles for
 * the amount pick the personal-data page, then the business page and the summary, which submits
 * the application.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SubmitKycTierHostTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    // Home's Compose content runs on the rule's clock, where the card's endless shimmer does not hold the looper.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aLargeAmountGoesThroughTheTierPagesAndIsSubmitted() {
        AppBackend.start()
        AppBackend.member("081300000031")
        AppBackend.creditLine("3171234567890031") // a line from the minimum KYC
        val app = AppBackend.context as AwanApplication
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Home's "Naikkan Limit" on the line's card opens the tier form.
        Robolectric.buildActivity(HomeActivity::class.java, AppBackend.logIn("081300000031")).setup()
        AppBackend.await { runCatching { compose.onNodeWithText(app.getString(R.string.upgrade_limit)).performClick() }.getOrNull() }
        val form = Robolectric.buildActivity(ApplyForKycTierActivity::class.java, AppBackend.started(ApplyForKycTierActivity::class.java)).setup().get()
        assertEquals("UPGRADE", form.intent.getStringExtra("REJECTION_TYPE"))
        val fields = form.binding!!
        // The form reads top to bottom under its title bar; what lies below the screen scrolls into reach.
        val tops = fields.run { listOf(titleToolbarTextView, amountInputField, daysInputField, salesCodeInputField, salesFacilityInputField) }
            .map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertEquals(tops.sorted(), tops)
        val root = form.window.decorView
        fields.amountInputField.getEdittext()!!.setText("15000000") // the field hands on "15.000.000"
        tap(root, fields.daysInputField.getEdittext()!!)
        pick(AppBackend.await { (form.supportFragmentManager.findFragmentByTag("ListPickerDialogV3") as? ListPickerDialog)?.view }, 2) // 30 Hari
        fields.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        fields.salesCodeInputField.getEdittext()!!.setText("SP-1001") // fixes the facility
        tap(root, AppBackend.await { fields.nextButton.takeIf { it.isEnabled } })
        AppBackend.await { form.supportFragmentManager.fragments.filterIsInstance<DataVerificationBridaBexDialog>().firstOrNull()?.view }
            .findViewById<View>(R.id.startButton).performClick()
        val intent = shadowOf(form).nextStartedActivity
        assertEquals("15000000", intent.getStringExtra("AMOUNT"))

        val screen = Robolectric.buildActivity(SubmitKycTierActivity::class.java, intent).setup()
        val activity = screen.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        fun <T : Fragment> page(type: Class<T>): T = AppBackend.await { host.childFragmentManager.primaryNavigationFragment?.takeIf(type::isInstance)?.let(type::cast) }

        // Personal data: each photo opens the guide its field names, and the camera leaves the photo's URL.
        val personal = page(KycTierPersonalDataFragment::class.java)
        assertEquals(intent.getStringExtra("LOAN_SUBMISSION_ID"), personal.requireArguments().getString("LOAN_SUBMISSION_ID"))
        assertEquals(3, personal.requireArguments().getParcelableArrayList<android.os.Parcelable>("BUNDLES")?.size)
        AppBackend.await { personal.resultArrayList.takeIf { it.size == 7 } }
        // Each box on a page stands under its label: no row shows the address row's own input.
        fun strayBoxes(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.rvFieldListRecyclerView)
            .let { list -> (0 until list.adapter!!.itemCount).count { list.row(it).findViewById<View>(R.id.addressEditText)?.isShown == true } }
        assertEquals(0, strayBoxes(personal))
        val answers = mapOf("ktpNumber" to "3171234567890031", "fullName" to "Budi Santoso", "dateOfBirth" to "1 Januari 1990", "motherName" to "Siti")
        personal.resultArrayList.toList().forEachIndexed { i, row ->
            if (row.properties?.dataType == "IMAGE") {
                personal.onItemClick(row, i)
                val guide = shadowOf(activity).nextStartedActivityForResult
                assertEquals("app.example://belriTo/${row.name}", guide.intent.dataString)
                personal.preferences.setFieldValue("https://www.app.example/foto/${row.name}.jpg")
                shadowOf(activity).receiveResult(guide.intent, Activity.RESULT_OK, Intent())
            } else answers[row.name]?.let { personal.replaceResult(row.copy(selectedValue = it, isValidated = true), i) }
        }
        personal.updateNextButton()
        AppBackend.await { personal.requireView().findViewById<View>(R.id.nextButton).takeIf { it.isEnabled } }.performClick()

        // Business data as a person gives it: the shop's name and revenue typed, the ownership picked,
        // the shop's point picked on the map and its photo taken through its guide.
        val business = page(KycTierBusinessDataFragment::class.java)
        AppBackend.await { business.formResults.takeIf { it.size == 6 } }
        assertEquals(0, strayBoxes(business))
        val rows = business.requireView().findViewById<RecyclerView>(R.id.rvFieldListRecyclerView)
        fun row(name: String) = rows.row(business.formResults.indexOfFirst { it.name == name })
        fun input(name: String) = row(name).findViewById<KycTierInputField>(R.id.kycTierEdittext).getEdittext()!!
        assertTrue(input("storeName").isShown)
        input("storeName").setText("Toko Maju")
        input("monthlyRevenue").setText("15000000")
        input("businessPlaceOwnershipStatus").performClick()
        pick(AppBackend.await { (business.childFragmentManager.findFragmentByTag("ListPickerDialogV3") as? ListPickerDialog)?.view }, 0) // Milik sendiri
        row("storeLocation").findViewById<View>(R.id.setLocationTextView).performClick()
        val toMap = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.component?.className == MapPickerActivity::class.java.name }
        screen.pause().stop()
        val map = Robolectric.buildActivity(MapPickerActivity::class.java, toMap.intent).setup().get()
        map.onLocationChanged(Location("test").apply { latitude = -6.2; longitude = 106.8 }) // the device's fix
        AppBackend.await { map.selectedPlace }
        map.findViewById<View>(R.id.buttonConfirmAddress).performClick()
        shadowOf(activity).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        screen.restart().start().resume()
        row("storePhoto").findViewById<View>(R.id.uploadButton).performClick()
        val link = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.data?.host == "belriTo" }.intent
        screen.pause().stop()
        val (_, guide) = takePhoto()
        assertEquals(guide.getString(R.string.guide_photo_front_shop), guide.findViewById<TextView>(R.id.guideTextView).text.toString())
        shadowOf(activity).receiveResult(link, Activity.RESULT_CANCELED, null) // the link screen, which sets no result
        screen.restart().start().resume()
        AppBackend.await { business.requireView().findViewById<View>(R.id.submitButton).takeIf { it.isEnabled } }.performClick()

        page(KycTierSubmissionUpdateFragment::class.java).requireView().findViewById<View>(R.id.nextButton).performClick()
        page(KycTierSubmissionCompleteFragment::class.java)
        val entry = AppBackend.call("GET", "/entry").getJSONObject("data")
        assertEquals("APPROVED", entry.getJSONObject("lineOfCreditApplication").getString("status"))
        assertEquals(15000000.0, entry.getJSONObject("lineOfCredit").getDouble("limit"), 0.0)
    }
}
