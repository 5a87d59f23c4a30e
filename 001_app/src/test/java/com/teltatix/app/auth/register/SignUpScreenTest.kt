package com.teltatix.app.auth.register

import android.app.Activity
import android.content.Context
import android.location.Location
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import app.di20.AppComponent2
import app.di20.BasePermissionActivity
import com.teltatix.app.R
import com.teltatix.app.auth.profile.MerchantProfileActivity
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity
import com.teltatix.app.auth.profile.success.SuccessMerchantProfileCreationActivity
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.digitalsignature.DigitalSignatureActivity
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity
import com.teltatix.app.onboarding.presentation.screen.OnboardActivity
import kotlinx.coroutines.flow.emptyFlow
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
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowAlarmManager
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.advertisingIdService
import testutil.composeNodes
import testutil.row
import testutil.text
import testutil.textLayout
import testutil.viewWithText

/**
 * Sign-up through its screens with the real application and graph, against the local backend: onboarding's
 * "Daftar", number, OTP, then the merchant profile (role, shop data with a referral code, password) to home,
 * and the new member logs in again.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SignUpScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNewNumberVerifiedByOtpBecomesAShopThatLogsIn() {
        val phone = "081277000011"
        AppBackend.start()
        val app = AppBackend.context as AwanApplication
        shadowOf(app).grantPermissions(*BasePermissionActivity.getLocationPermissions())
        // The device's fix (the host has no Play services location), far from any supplier's area.
        (app.generatedComponent() as AppComponent2).geoLocationClient = javax.inject.Provider {
            object : GeoLocationClient {
                override suspend fun awaitLocation(interval: Long, priority: Int) = Location("test").apply { latitude = -7.25; longitude = 112.75 }
                override fun observeLocations(context: Context) = emptyFlow<Location>()
            }
        }
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java).setup()
        // The words of both buttons read whole on the small screen.
        assertTrue(listOf("Masuk", "Daftar").none { compose.onNode(hasText(it), true).fetchSemanticsNode().textLayout.didOverflowHeight })
        compose.onNode(hasText("Daftar") and hasClickAction()).performClick()
        AppBackend.await { compose.waitForIdle(); composeNodes(onboard.get().window.decorView).firstOrNull { it.text == app.getString(R.string.understand) } }
        compose.onNode(hasText(app.getString(R.string.understand)) and hasClickAction()).performClick()
        val toRegister = AppBackend.started(RegisterActivity::class.java)
        onboard.pause().stop().destroy()

        val register = Robolectric.buildActivity(RegisterActivity::class.java, toRegister).setup().get()
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        compose.onNode(isToggleable()).performClick()
        lateinit var toOtp: IntentForResult
        val otp = AppBackend.textedNumber(phone) {
            compose.onNode(hasText(register.getString(R.string.send)) and hasClickAction()).performClick()
            // The started-for-result list is the application's: the onboarding's permission request is still in it.
            toOtp = AppBackend.await { compose.waitForIdle(); generateSequence { shadowOf(register).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == DigitalSignatureActivity::class.java.name } }
        }
        val otpScreen = Robolectric.buildActivity(DigitalSignatureActivity::class.java, toOtp.intent).setup().get()
        otpScreen.findViewById<EditText>(R.id.textPinEntry).setText(otp)
        otpScreen.findViewById<Button>(R.id.buttonValidateOtp).performClick()
        AppBackend.await { otpScreen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(otpScreen).resultCode)
        shadowOf(register).receiveResult(toOtp.intent, shadowOf(otpScreen).resultCode, shadowOf(otpScreen).resultIntent)
        compose.waitForIdle()
        val toProfile = AppBackend.started(MerchantProfileActivity::class.java)
        assertEquals(phone, toProfile.getStringExtra("mobileNumber"))
        assertTrue(register.isFinishing)

        val role = Robolectric.buildActivity(MerchantProfileActivity::class.java, toProfile).setup().get()
        role.findViewById<View>(R.id.cl_merchant_entrepreneur).performClick()
        role.findViewById<View>(R.id.btn_next).performClick()
        val data = Robolectric.buildActivity(MerchantProfileDataActivity::class.java, AppBackend.started(MerchantProfileDataActivity::class.java)).setup().get()
        data.findViewById<EditText>(R.id.et_merchant_name).setText("Toko Baru")
        data.findViewById<View>(R.id.rbReferralYes).performClick()
        // A supplier's id is a referral code; the check shows the progress bar while it runs. The code pasted again
        // before the check starts is still checked.
        data.findViewById<EditText>(R.id.edtKodeReferral).apply { setText("sup-001"); setText("sup-001") }
        AppBackend.await { data.findViewById<View>(R.id.ivCheck).isShown.takeIf { it } }
        data.findViewById<View>(R.id.tv_province_and_city).performClick()
        val pick = shadowOf(data).nextStartedActivityForResult
        val location = Robolectric.buildActivity(SupplierLocationActivity::class.java, pick.intent).setup().get()
        val places = location.findViewById<RecyclerView>(R.id.rv_locations)
        places.row(0).performClick()
        AppBackend.await { places.row(0).takeIf { it.findViewById<TextView>(R.id.tv_place_name).text.toString() == "Jakarta Selatan" } }.performClick()
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(location).resultIntent)
        data.findViewById<View>(R.id.btn_next).apply { assertTrue(isEnabled) }.performClick()

        advertisingIdService()
        val password = Robolectric.buildActivity(MerchantProfilePasswordActivity::class.java, AppBackend.started(MerchantProfilePasswordActivity::class.java)).setup().get()
        // Each rule reads beside its mark; a password in lower case alone marks that rule alone as met.
        fun mark(rule: String) = (((viewWithText(password.window.decorView, rule)!!.parent as ViewGroup).getChildAt(0) as ImageView).drawable as GradientDrawable).color?.defaultColor
        password.findViewById<EditText>(R.id.et_password).setText("rahasia")
        assertTrue(listOf("Minimal 8 karakter", "Minimal 1 huruf besar", "Minimal 1 angka").all { mark(it) != mark("Minimal 1 huruf kecil") })
        password.findViewById<EditText>(R.id.et_password).setText("Rahasia11")
        password.findViewById<EditText>(R.id.et_confirm_password).setText("Rahasia11")
        // Both fields show dots for what is typed, not the password.
        fun shown(field: Int) = password.findViewById<EditText>(field).let { it.transformationMethod?.getTransformation(it.text, it) ?: it.text }.toString()
        assertEquals(listOf("•••••••••", "•••••••••"), listOf(shown(R.id.et_password), shown(R.id.et_confirm_password)))
        password.findViewById<View>(R.id.btn_save).apply { assertTrue(isEnabled) }.performClick()
        val success = Robolectric.buildActivity(SuccessMerchantProfileCreationActivity::class.java,
            AppBackend.started(SuccessMerchantProfileCreationActivity::class.java)).setup().get()
        success.findViewById<View>(R.id.btn_next).performClick()
        ShadowAlarmManager.setCanScheduleExactAlarms(true) // the member allows home's reminders
        val home = Robolectric.buildActivity(HomeActivity::class.java, AppBackend.started(HomeActivity::class.java)).setup().get()
        AppBackend.await { composeNodes(home.window.decorView).firstOrNull { it.text?.contains("Toko Baru") == true } }

        assertEquals(HomeActivity::class.java.name, AppBackend.logIn(phone, "Rahasia11").component?.className)
        val profile = AppBackend.call("GET", "/merchants/profile").getJSONObject("data")
        assertEquals("Jakarta Selatan, DKI Jakarta", "${profile.getString("city")}, ${profile.getString("province")}")
    }
}
