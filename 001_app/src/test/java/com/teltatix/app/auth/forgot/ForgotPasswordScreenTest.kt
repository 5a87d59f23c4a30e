package com.teltatix.app.auth.forgot

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.teltatix.app.R
import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.digitalsignature.DigitalSignatureActivity
import com.teltatix.app.network.model.request.LoginMemberRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.headerlessService
import testutil.registerMember
import testutil.viewWithText

/** Forgot password through its three screens, with the real application and graph, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ForgotPasswordScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theNumbersOtpLeadsToANewPasswordThatLogsIn() {
        val service = headerlessService()
        service.registerMember("081277000002", "rahasia7")

        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        forgot.findViewById<EditText>(R.id.inputPhoneNumber).setText("081277000002")
        val otp = AppBackend.textedNumber("081277000002") {
            forgot.findViewById<Button>(R.id.buttonCheck).apply { assertTrue(isEnabled) }.performClick()
            AppBackend.await { shadowOf(forgot).peekNextStartedActivityForResult() }
        }
        val toOtp = shadowOf(forgot).nextStartedActivityForResult
        assertEquals(DigitalSignatureActivity::class.java.name, toOtp.intent.component?.className)

        val otpScreen = Robolectric.buildActivity(DigitalSignatureActivity::class.java, toOtp.intent).setup().get()
        otpScreen.findViewById<EditText>(R.id.textPinEntry).setText(otp)
        otpScreen.findViewById<Button>(R.id.buttonValidateOtp).performClick()
        AppBackend.await { otpScreen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(otpScreen).resultCode)

        shadowOf(forgot).receiveResult(toOtp.intent, shadowOf(otpScreen).resultCode, shadowOf(otpScreen).resultIntent)
        val toReset = shadowOf(forgot).nextStartedActivity
        assertEquals(ForgotPasswordResetActivity::class.java.name, toReset.component?.className)

        val reset = Robolectric.buildActivity(ForgotPasswordResetActivity::class.java, toReset).setup().get()
        val button = reset.findViewById<Button>(R.id.buttonReset)
        reset.findViewById<EditText>(R.id.inputPassword).setText("Rahasia99")
        // The four rules read on the page, each beside its mark.
        assertTrue(listOf("Minimal 8 karakter", "Minimal 1 huruf besar", "Minimal 1 huruf kecil", "Minimal 1 angka")
            .all { (viewWithText(reset.window.decorView, it)?.parent as ViewGroup?)?.getChildAt(0) is ImageView })
        assertFalse(button.isEnabled) // not until the confirmation matches
        reset.findViewById<EditText>(R.id.inputConfirmPassword).setText("Rahasia99")
        assertTrue(button.isEnabled)
        // Changing the password after confirming it shows the mismatch under the confirmation.
        reset.findViewById<EditText>(R.id.inputPassword).setText("Rahasia98")
        assertEquals("Kata sandi tidak sama", reset.findViewById<TextInputLayout>(R.id.inputLayoutConfirmPassword).error?.toString())
        assertFalse(button.isEnabled)
        reset.findViewById<EditText>(R.id.inputPassword).setText("Rahasia99")
        button.apply { assertTrue(isEnabled) }.performClick()
        val done = AppBackend.await { ShadowDialog.getLatestDialog() as? AlertDialog }
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(reset).nextStartedActivity.component?.className)

        val login = service.loginMember(LoginMemberRequest("Rahasia99", "081277000002", "fcm-1", "")).blockingFirst()
        assertTrue(login.data!!.token!!.isNotEmpty())
    }
}
