package com.teltatix.app.auth.register

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Parcel
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.teltatix.app.R
import com.teltatix.app.auth.register.user.RegisterUserActivity
import com.teltatix.app.digitalsignature.DigitalSignatureActivity
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.network.model.request.LoginMemberRequest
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
import testutil.headerlessService

/** Sign-up through its screens (number, OTP, password) with the real application and graph, against the local backend. */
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
    fun aNewNumberVerifiedByOtpBecomesAMemberThatLogsIn() {
        AppBackend.start()
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        compose.onNode(hasSetTextAction()).performTextInput("081277000011")
        compose.onNode(isToggleable()).performClick()
        val otp = AppBackend.textedNumber("081277000011") {
            compose.onNode(hasText(register.getString(R.string.send)) and hasClickAction()).performClick()
            AppBackend.await { compose.waitForIdle(); shadowOf(register).peekNextStartedActivityForResult() }
        }
        val toOtp = shadowOf(register).nextStartedActivityForResult
        assertEquals(DigitalSignatureActivity::class.java.name, toOtp.intent.component?.className)

        val otpScreen = Robolectric.buildActivity(DigitalSignatureActivity::class.java, toOtp.intent).setup().get()
        otpScreen.findViewById<EditText>(R.id.textPinEntry).setText(otp)
        otpScreen.findViewById<Button>(R.id.buttonValidateOtp).performClick()
        AppBackend.await { otpScreen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(otpScreen).resultCode)

        shadowOf(register).receiveResult(toOtp.intent, shadowOf(otpScreen).resultCode, shadowOf(otpScreen).resultIntent)
        compose.waitForIdle()
        val toPassword = shadowOf(register).nextStartedActivity
        assertEquals(RegisterUserActivity::class.java.name, toPassword.component?.className)

        assertEquals("081277000011", toPassword.getStringExtra("mobileNumber"))

        // The device's advertising-id service (Play services), as a plain stand-in.
        shadowOf(register.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        shadowOf(register.application).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "AdvertisingIdService"),
            object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                    reply!!.writeNoException()
                    if (code == 1) reply.writeString("ad-1") else reply.writeInt(0)
                    return true
                }
            })
        val password = Robolectric.buildActivity(RegisterUserActivity::class.java, toPassword).setup().get()
        password.findViewById<EditText>(R.id.inputPassword).setText("Rahasia11")
        password.findViewById<EditText>(R.id.inputConfirmPassword).setText("Rahasia11")
        password.findViewById<Button>(R.id.buttonRegister).apply { assertTrue(isEnabled) }.performClick()
        // The started list is the application's: the OTP screen's intent is still in it.
        AppBackend.await { generateSequence { shadowOf(password).nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name } }

        val login = headerlessService().loginMember(LoginMemberRequest("Rahasia11", "081277000011", "fcm-1", "")).blockingFirst()
        assertTrue(login.data!!.token!!.isNotEmpty())
    }
}
