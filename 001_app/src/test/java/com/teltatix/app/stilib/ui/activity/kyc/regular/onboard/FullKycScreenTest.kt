package com.teltatix.app.stilib.ui.activity.kyc.regular.onboard

import android.Manifest
import android.app.Application
import android.location.Location
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.image.Navigator
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycBridaBexDataActivity
import com.teltatix.app.stilib.custom.view.datepicker.AwanDatePicker
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.personal.KycBridaBexPersonalDataActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.requestLimit
import testutil.row
import testutil.tap
import testutil.takePhoto

/**
 * The full KYC as the terms screen opens it: a new member is on the personal-data step; its form
 * (the photos taken through their guides, the date of birth picked in its dialog), filled and
 * sent, reaches the backend, and the onboarding screen moves on to the supplier step. The
 * supplier, searched by its name and chosen on the supplier screen, and a limit asked on the
 * limit screen, the last step lists the KYC modules; the business data filled in (the shop's
 * photo through its guide, its point picked on the map) and the application sent, the member's
 * line is decided.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FullKycScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val phone = "081300000062"

    @Test
    fun thePersonalDataReachTheBackendAndTheApplicationIsSubmitted() {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.tokenToGraph()
        val terms = Robolectric.buildActivity(TempoCloudSubmissionActivity::class.java, Navigator.intents.tempoCloudIntent(AppBackend.context, 4)).setup().get()
        terms.findViewById<CheckBox>(R.id.agreeCheckBox).performClick()
        terms.findViewById<View>(R.id.btnApplyNow).performClick()
        val onboarding = Robolectric.buildActivity(OnboardingKycActivity::class.java, shadowOf(terms).nextStartedActivity).setup()
        val complete = onboarding.get().findViewById<View>(R.id.button_complete_personal_data_button)
        AppBackend.await { complete.takeIf { it.visibility == View.VISIBLE } }.performClick()

        val form = Robolectric.buildActivity(KycBridaBexPersonalDataActivity::class.java, shadowOf(onboarding.get()).nextStartedActivity).setup()
        val list = form.get().findViewById<ListView>(R.id.listModuleKyc)
        AppBackend.await { list.adapter?.count?.takeIf { it == 6 } }
        fun field(name: String) = list.adapter.getView(form.get().dataFieldMergeList.indexOfFirst { it.name == name }, null, list)
        // The two photos, each through its guide and the photo screen.
        shadowOf(AppBackend.context as Application).grantPermissions(Manifest.permission.CAMERA)
        for (name in listOf("ktpPhoto", "selfieKtpPhoto")) {
            field(name).findViewById<View>(R.id.fieldPhoto).performClick()
            form.pause().stop()
            takePhoto()
            form.restart().start().resume()
            AppBackend.await { form.get().dataFieldMergeList.firstOrNull { it.name == name && it.answer == "done" } }
        }
        val answers = mapOf("ktpNumber" to "3171234567890062", "fullName" to "Budi Santoso", "motherName" to "Siti")
        answers.forEach { (name, value) -> field(name).findViewById<EditText>(R.id.inputStringForm).setText(value) }
        // The date of birth, picked in its dialog: 23 November 1988.
        field("dateOfBirth").findViewById<View>(R.id.inputStringForm).performClick()
        val dates = AppBackend.await { form.get().supportFragmentManager.findFragmentByTag("SpinnerDatePickerDialog")?.view }
        dates.findViewById<AwanDatePicker>(R.id.datePicker).apply {
            for ((wheel, value) in listOf(pickerYear to 1988, findViewById<NumberPicker>(R.id.pickerMonth) to 10, pickerDay to 23)) {
                val was = wheel.value
                wheel.value = value
                shadowOf(wheel).onValueChangeListener.onValueChange(wheel, was, value) // as a turned wheel reports
            }
        }
        dates.findViewById<View>(R.id.buttonDialogSelectDate).performClick()
        val submit = form.get().findViewById<View>(R.id.buttonSubmitKyc)
        assertTrue(submit.isEnabled)
        submit.performClick()
        AppBackend.await { form.get().takeIf { it.isFinishing } }

        onboarding.pause().resume()
        val supplier = onboarding.get().findViewById<View>(R.id.button_select_supplier)
        AppBackend.await { supplier.takeIf { it.visibility == View.VISIBLE } }
        AppBackend.store.edit().putString("token", LocalBackend.instance().memberToken(phone, "rahasia1")).commit()
        val data = AppBackend.call("GET", "/members/personalData/form").toString()
        assertTrue(data, "3171234567890062" in data && "Budi Santoso" in data && "23 November 1988" in data)
        assertEquals("SUPPLIER_SELECTION", AppBackend.call("GET", "/entry").getJSONObject("data").getString("onboardingStatus"))

        // The supplier, found by its name on the supplier screen, then the limit on the limit screen.
        supplier.performClick()
        val select = Robolectric.buildActivity(SelectSupplierActivity::class.java, shadowOf(onboarding.get()).nextStartedActivity).setup().get()
        select.findViewById<EditText>(R.id.et_supplier_name).setText("Grosir Sumber Makmur")
        val found = select.findViewById<RecyclerView>(R.id.rv_suppliers_list).row(0)
        assertEquals("Grosir Sumber Makmur", found.findViewById<TextView>(R.id.tv_supplier_name).text.toString())
        found.findViewById<View>(R.id.btn_select_supplier).performClick()
        AppBackend.await { select.takeIf { it.isFinishing } }
        onboarding.pause().resume()
        AppBackend.await { onboarding.get().findViewById<View>(R.id.button_submit_a_limit).takeIf { it.visibility == View.VISIBLE } }.performClick()
        requestLimit(shadowOf(onboarding.get()).nextStartedActivity, "5000000", supplierWithSalesCode = true)
        onboarding.pause().resume()
        val submitAll = onboarding.get().findViewById<View>(R.id.button_submit_all_data)
        AppBackend.await { submitAll.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val kyc = Robolectric.buildActivity(KycBridaBexDataActivity::class.java, shadowOf(onboarding.get()).nextStartedActivity).setup()
        val modules = kyc.get().findViewById<RecyclerView>(R.id.listModuleKyc)
        AppBackend.await { modules.adapter?.itemCount?.takeIf { it == 3 } }
        val supplierName = kyc.get().findViewById<TextView>(R.id.text_supplier_name)
        AppBackend.await { supplierName.text.takeIf { it.endsWith("Grosir Sumber Makmur") } }

        // The business data module: the shop's photo through its guide, its point on the map, then the typed and picked answers.
        modules.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(kyc.get()).nextStartedActivity
        assertEquals(KycBridaBexActivity::class.java.name, opened.component?.className)
        val module = Robolectric.buildActivity(KycBridaBexActivity::class.java, opened).setup()
        val fields = module.get().findViewById<ListView>(R.id.listModuleKyc)
        AppBackend.await { fields.adapter?.count?.takeIf { it == 5 } }
        fun moduleRow(name: String): View = fields.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .getChildAt(module.get().dataFieldMergeList.indexOfFirst { it.name == name })
        moduleRow("storePhoto").findViewById<View>(R.id.fieldPhoto).performClick()
        module.pause().stop()
        val (_, guide) = takePhoto()
        assertEquals(guide.getString(R.string.guide_photo_front_shop), guide.findViewById<TextView>(R.id.guideTextView).text.toString())
        module.restart().start().resume()
        AppBackend.await { module.get().dataFieldMergeList.firstOrNull { it.name == "storePhoto" && it.answer != null } }
        moduleRow("storeLocation").findViewById<View>(R.id.set_cordinat_layout).performClick()
        val toMap = generateSequence { shadowOf(module.get()).nextStartedActivityForResult }.first { it.intent.component?.className == MapPickerActivity::class.java.name }
        module.pause().stop()
        val map = Robolectric.buildActivity(MapPickerActivity::class.java, toMap.intent).setup().get()
        // On a first use the guide covers the map; closed from its button, the map starts the location client.
        val firstUse = map.findViewById<View>(R.id.areaOnboardingLocation)
        assertTrue(firstUse.isShown)
        tap(map.window.decorView, map.findViewById(R.id.buttonOnboardingLocation))
        assertFalse(firstUse.isShown)
        assertNotNull(map.locationProvider.apiClient)
        map.onLocationChanged(Location("test").apply { latitude = -6.2; longitude = 106.8 }) // the device's fix
        AppBackend.await { map.selectedPlace }
        map.findViewById<View>(R.id.buttonConfirmAddress).performClick()
        shadowOf(module.get()).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        module.restart().start().resume()
        AppBackend.await { moduleRow("storeLocation").findViewById<View>(R.id.map_already_set_layout).takeIf { it.isShown } }
        moduleRow("storeName").findViewById<EditText>(R.id.inputStringForm).setText("Toko Maju")
        moduleRow("monthlyRevenue").findViewById<EditText>(R.id.inputStringForm).setText("15000000")
        moduleRow("businessPlaceOwnershipStatus").findViewById<View>(R.id.inputStringForm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0) // "Milik sendiri"
        AppBackend.await { module.get().findViewById<View>(R.id.buttonSubmitKyc).takeIf { it.isEnabled } }.performClick()
        AppBackend.await { module.get().takeIf { it.isFinishing } }
        val business = AppBackend.call("GET", "/kyc/formSubmissions/modules?formId=880319b6-9b23-4d20-9cbd-ee8ec4eeb7c5&moduleName=businessData").toString()
        assertTrue(business, "-6.2;106.8;" in business && "Toko Maju" in business)

        kyc.pause().resume()
        // The saved module shows as finished on the list.
        AppBackend.await { modules.row(1).findViewById<View>(R.id.buttonComplete).takeIf { it.isShown } }
        AppBackend.await { kyc.get().findViewById<View>(R.id.buttonSubmitKyc).takeIf { it.isEnabled } }.performClick()
        AppBackend.await { kyc.get().takeIf { it.isFinishing } }
        val entry = AppBackend.call("GET", "/entry").getJSONObject("data")
        assertEquals("APPROVED", entry.getJSONObject("lineOfCreditApplication").getString("status"))
        assertEquals("DONE", entry.getString("onboardingStatus"))
    }

    @Test
    fun anAnswerTypedInAModuleStaysWhenThePhoneTurns() {
        AppBackend.start()
        AppBackend.member("081300000066")
        AppBackend.tokenToGraph()
        val module = Robolectric.buildActivity(KycBridaBexActivity::class.java,
            Navigator.createIntentKycForm(AppBackend.context, "businessData", "Data Usaha", "", "")).setup()
        fun row(name: String): View? = module.get().findViewById<ListView>(R.id.listModuleKyc).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .getChildAt(module.get().dataFieldMergeList.indexOfFirst { it.name == name })
        AppBackend.await { row("storeName") }.findViewById<EditText>(R.id.inputStringForm).setText("Toko Maju")
        module.recreate() // the phone turned
        AppBackend.await { row("storeName")?.findViewById<EditText>(R.id.inputStringForm)?.text?.toString()?.takeIf { it == "Toko Maju" } }
    }
}
