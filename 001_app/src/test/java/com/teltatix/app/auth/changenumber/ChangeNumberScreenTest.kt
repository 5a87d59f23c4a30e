package com.teltatix.app.auth.changenumber

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.teltatix.app.R
import com.teltatix.app.auth.changenumber.onboarding.OnBoardingChangeNumberActivity
import com.teltatix.app.auth.changenumber.otp.ChangeNumberOtpActivity
import com.teltatix.app.auth.changenumber.securityquestion.SecurityQuestionActivity
import com.teltatix.app.auth.changenumber.servicecenter.ServiceCenterActivity
import com.teltatix.app.auth.login.LoginActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.headerlessService

/** Changing the phone number through its screens (the service centre opens on the way), with the real application and graph, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChangeNumberScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theOwnersAnswersAndTheNewNumbersOtpMoveTheAccount() {
        AppBackend.start()
        AppBackend.member("081277000003")
        AppBackend.call("PUT", "/members/personalData", """{"ktpNumber":"3171234567890001","motherName":"Siti","dateOfBirth":"1990-05-17"}""")

        val onboarding = Robolectric.buildActivity(OnBoardingChangeNumberActivity::class.java).setup().get()
        onboarding.findViewById<Button>(R.id.buttonNext).performClick()
        val questions = Robolectric.buildActivity(SecurityQuestionActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        questions.findViewById<TextView>(R.id.textServiceCenter).performClick()
        Robolectric.buildActivity(ServiceCenterActivity::class.java, shadowOf(questions).nextStartedActivity).setup()
        questions.findViewById<EditText>(R.id.idNumberEt).setText("3171234567890001")
        questions.findViewById<EditText>(R.id.motherNameEt).setText("Siti")
        questions.findViewById<EditText>(R.id.previousPhoneNumberEt).setText("081277000003")
        questions.findViewById<EditText>(R.id.inputNewNumber).setText("081277000004")
        questions.findViewById<EditText>(R.id.birtDateEt).performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog() as DatePickerDialog
        picker.apply { updateDate(1990, 4, 17) }.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        val otp = AppBackend.textedNumber("081277000004") {
            questions.findViewById<Button>(R.id.buttonNext).apply { assertTrue(isEnabled) }.performClick()
            AppBackend.await { shadowOf(questions).peekNextStartedActivity() }
        }
        val toOtp = shadowOf(questions).nextStartedActivity
        assertEquals(ChangeNumberOtpActivity::class.java.name, toOtp.component?.className)

        val otpScreen = Robolectric.buildActivity(ChangeNumberOtpActivity::class.java, toOtp).setup().get()
        val validate = otpScreen.findViewById<Button>(R.id.buttonValidateOtp)
        fun type(code: String) =
            listOf(R.id.inputOtp1, R.id.inputOtp2, R.id.inputOtp3, R.id.inputOtp4).forEachIndexed { i, id ->
                otpScreen.findViewById<EditText>(id).setText(code.substring(i, i + 1))
            }
        fun enter(code: String) {
            type(code)
            validate.apply { assertTrue(isEnabled) }.performClick()
        }
        // A wrong code opens one error dialog; its OK clears the boxes for another try.
        fun alerts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().size
        val shown = alerts()
        enter(otp.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        val wrong = AppBackend.await { ShadowAlertDialog.getLatestAlertDialog().takeIf { it !== picker } as AlertDialog? }
        assertEquals(shown + 1, alerts())
        wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting a typed digit turns Validate off until the code is whole again.
        type(otp)
        otpScreen.findViewById<EditText>(R.id.inputOtp4).setText("")
        assertFalse(validate.isEnabled)
        enter(otp)
        val done = AppBackend.await { ShadowAlertDialog.getLatestAlertDialog().takeIf { it !== picker && it !== wrong } as AlertDialog? }
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(otpScreen).nextStartedActivity.component?.className)

        val login = headerlessService().loginMember(LoginMemberRequest("rahasia1", "081277000004", "fcm-1", "")).blockingFirst()
        assertTrue(login.data!!.token!!.isNotEmpty())
    }
}
