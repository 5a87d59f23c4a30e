package com.teltatix.app.stilib.ui.activity.kyc.tier

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.image.Navigator
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.stilib.ui.dialog.kyc.DataVerificationBridaBexDialog
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog
import com.teltatix.app.stilib.ui.fragment.kyc.tier.business.KycTierBusinessDataFragment
import com.teltatix.app.stilib.ui.fragment.kyc.tier.personal.KycTierPersonalDataFragment
import com.teltatix.app.stilib.ui.fragment.kyc.tier.submission.KycTierSubmissionCompleteFragment
import com.teltatix.app.stilib.ui.fragment.kyc.tier.submission.KycTierSubmissionUpdateFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore

/**
 * A tier upgrade as home opens it for a member with a line: the form's amount (15.000.000), tenor
 * and sales code go out as a draft; the host's bundles for the amount pick the personal-data page,
 * then the business page and the summary, which submits the application.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SubmitKycTierHostTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun aLargeAmountGoesThroughTheTierPagesAndIsSubmitted() {
        AppBackend.start()
        AppBackend.member("081300000031")
        AppBackend.creditLine("3171234567890031")
        val token = AppBackend.store.getString("token", null)
        val app = AppBackend.context as AwanApplication
        AppBackend.tokenToGraph()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val form = Robolectric.buildActivity(ApplyForKycTierActivity::class.java, Navigator.intents.kycTierIntent(app, "UPGRADE")).setup().get()
        val fields = form.binding!!
        fields.amountInputField.getEdittext()!!.setText("15000000") // the field hands on "15.000.000"
        fields.daysInputField.getEdittext()!!.performClick()
        pick(AppBackend.await { (form.supportFragmentManager.findFragmentByTag("ListPickerDialogV3") as? ListPickerDialog)?.view }, 2) // 30 Hari
        fields.salesCodeInputField.getEdittext()!!.setText("SP-1001") // fixes the facility
        AppBackend.await { fields.nextButton.takeIf { it.isEnabled } }.performClick()
        AppBackend.await { form.supportFragmentManager.fragments.filterIsInstance<DataVerificationBridaBexDialog>().firstOrNull()?.view }
            .findViewById<View>(R.id.startButton).performClick()
        val intent = shadowOf(form).nextStartedActivity
        assertEquals("15000000", intent.getStringExtra("AMOUNT"))

        val activity = Robolectric.buildActivity(SubmitKycTierActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        fun <T : Fragment> page(type: Class<T>): T = AppBackend.await { host.childFragmentManager.primaryNavigationFragment?.takeIf(type::isInstance)?.let(type::cast) }

        // Personal data: each photo opens the guide its field names, and the camera leaves the photo's URL.
        val personal = page(KycTierPersonalDataFragment::class.java)
        assertEquals(intent.getStringExtra("LOAN_SUBMISSION_ID"), personal.requireArguments().getString("LOAN_SUBMISSION_ID"))
        assertEquals(3, personal.requireArguments().getParcelableArrayList<android.os.Parcelable>("BUNDLES")?.size)
        AppBackend.await { personal.resultArrayList.takeIf { it.size == 7 } }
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

        val business = page(KycTierBusinessDataFragment::class.java)
        AppBackend.await { business.formResults.takeIf { it.size == 6 } }
        val store = mapOf("storeName" to "Toko Maju", "monthlyRevenue" to "15.000.000", "businessPlaceOwnershipStatus" to "OWNED",
            "storeLocation" to "Jl. Melati 1", "storePhoto" to "https://www.app.example/foto/toko.jpg")
        business.formResults.toList().forEachIndexed { i, row ->
            store[row.name]?.let { business.replaceResult(row.copy(selectedValue = it, lat = -6.2, long = 106.8, isValidated = true), i) }
        }
        business.updateSubmitButton()
        AppBackend.await { business.requireView().findViewById<View>(R.id.submitButton).takeIf { it.isEnabled } }.performClick()

        page(KycTierSubmissionUpdateFragment::class.java).requireView().findViewById<View>(R.id.nextButton).performClick()
        page(KycTierSubmissionCompleteFragment::class.java)
        AppBackend.store.edit().putString("token", token).commit()
        val entry = AppBackend.call("GET", "/entry").getJSONObject("data")
        assertEquals("APPROVED", entry.getJSONObject("lineOfCreditApplication").getString("status"))
        assertEquals(15000000.0, entry.getJSONObject("lineOfCredit").getDouble("limit"), 0.0)
    }

    /** Taps a row of a picker dialog's list. */
    private fun pick(dialog: View, row: Int) {
        val list = dialog.findViewById<RecyclerView>(R.id.listDialogListPicker).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }
}
