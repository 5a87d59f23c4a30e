package com.teltatix.app.stilib.ui.activity.kyc.regular.onboard

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.personal.KycBridaBexPersonalDataActivity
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
 * The full KYC as the terms screen opens it: a new member is on the personal-data step; its form,
 * filled and sent, reaches the backend, and the onboarding screen moves on to the supplier step.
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
    fun thePersonalDataReachTheBackendAndTheSupplierStepFollows() {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.tokenToGraph()
        val onboarding = Robolectric.buildActivity(OnboardingKycActivity::class.java, Intent(AppBackend.context, OnboardingKycActivity::class.java)).setup()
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
    }
}
