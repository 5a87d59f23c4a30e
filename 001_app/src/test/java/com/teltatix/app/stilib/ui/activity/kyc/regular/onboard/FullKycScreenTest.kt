package com.teltatix.app.stilib.ui.activity.kyc.regular.onboard

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.Navigator
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycBridaBexDataActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.business.KycMerchantModuleActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.personal.KycBridaBexPersonalDataActivity
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog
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
import testutil.row

/**
 * The full KYC as the terms screen opens it: a new member is on the personal-data step; its form,
 * filled and sent, reaches the backend, and the onboarding screen moves on to the supplier step.
 * The supplier, searched by its name and chosen on the supplier screen, and a limit asked on the
 * limit screen, the last step lists the KYC modules; the business data filled in and the
 * application sent, the member's line is decided.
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

        // The two photos were taken on the photo screen, which marks them sent in preferences.
        onboarding.get().preferences.apply { setStatusSubmitFoto(true); setStatusSubmitFotoSelfie(true) }
        val form = Robolectric.buildActivity(KycBridaBexPersonalDataActivity::class.java, shadowOf(onboarding.get()).nextStartedActivity).setup().get()
        val list = form.findViewById<ListView>(R.id.listModuleKyc)
        AppBackend.await { list.adapter?.count?.takeIf { it == 6 } }
        val answers = mapOf("ktpNumber" to "3171234567890062", "fullName" to "Budi Santoso", "motherName" to "Siti")
        for (i in 0 until list.adapter.count) {
            val name = form.dataFieldMergeList[i].name
            if (name == "dateOfBirth") form.onSpinnerItemSelected(i, "1990-01-01") // the date picker's answer
            answers[name]?.let { list.adapter.getView(i, null, list).findViewById<EditText>(R.id.inputStringForm).setText(it) }
        }
        val submit = form.findViewById<View>(R.id.buttonSubmitKyc)
        assertTrue(submit.isEnabled)
        submit.performClick()
        AppBackend.await { form.takeIf { it.isFinishing } }

        onboarding.pause().resume()
        val supplier = onboarding.get().findViewById<View>(R.id.button_select_supplier)
        AppBackend.await { supplier.takeIf { it.visibility == View.VISIBLE } }
        AppBackend.store.edit().putString("token", LocalBackend.instance().memberToken(phone, "rahasia1")).commit()
        val data = AppBackend.call("GET", "/members/personalData/form").toString()
        assertTrue(data, "3171234567890062" in data && "Budi Santoso" in data && "1990-01-01" in data)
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

        // The business data module; its photo and location are stored by the photo and map screens.
        val submissionId = kyc.get().submissionId
        AppBackend.call("PUT", "/kyc/submissions/$submissionId/modules/businessData/data",
            """{"moduleData":{"storePhoto":"https://www.app.example/foto/toko.jpg","storeLocation":"-6.2;106.8;Jl. Melati 1"}}""")
        modules.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(kyc.get()).nextStartedActivity
        assertEquals(KycMerchantModuleActivity::class.java.name, opened.component?.className)
        val module = Robolectric.buildActivity(KycMerchantModuleActivity::class.java, opened).setup().get()
        val fields = module.findViewById<ListView>(R.id.listModuleKyc)
        AppBackend.await { fields.adapter?.count?.takeIf { it == 5 } }
        val business = mapOf("storeName" to "Toko Maju", "monthlyRevenue" to "15000000")
        for (i in 0 until fields.adapter.count) {
            val name = module.dataFieldMergeList[i].name
            business[name]?.let { fields.adapter.getView(i, null, fields).findViewById<EditText>(R.id.inputStringForm).setText(it) }
            if (name == "businessPlaceOwnershipStatus") fields.adapter.getView(i, null, fields).findViewById<View>(R.id.inputStringForm).performClick()
        }
        val owned = AppBackend.await { (module.supportFragmentManager.findFragmentByTag("ListPickerDialogV3") as? ListPickerDialog)?.view }
        owned.findViewById<RecyclerView>(R.id.listDialogListPicker).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick() // "Milik sendiri"
        AppBackend.await { module.findViewById<View>(R.id.buttonSubmitKyc).takeIf { it.isEnabled } }.performClick()
        AppBackend.await { module.takeIf { it.isFinishing } }

        kyc.pause().resume()
        AppBackend.await { kyc.get().findViewById<View>(R.id.buttonSubmitKyc).takeIf { it.isEnabled } }.performClick()
        AppBackend.await { kyc.get().takeIf { it.isFinishing } }
        val entry = AppBackend.call("GET", "/entry").getJSONObject("data")
        assertEquals("APPROVED", entry.getJSONObject("lineOfCreditApplication").getString("status"))
        assertEquals("DONE", entry.getString("onboardingStatus"))
    }
}
