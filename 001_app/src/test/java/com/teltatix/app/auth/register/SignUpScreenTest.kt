package com.teltatix.app.auth.register

import android.app.Activity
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
import org.junit.Assert.assertEquals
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

/** Sign-up through its screens (number, OTP, on to the password) with the real application and graph, against the local backend. */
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
    fun aNewNumberVerifiedByOtpGoesOnToSetItsPassword() {
        AppBackend.start()
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        compose.onNode(hasSetTextAction()).performTextInput("081277000011")
        compose.onNode(isToggleable()).performClick()
        val otp = AppBackend.textedNumber("081277000011") {
            compose.onNode(hasText(register.getString(R.string.already_have_an_account)) and hasClickAction()).performClick()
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
    }
}
