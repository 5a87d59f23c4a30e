package com.teltatix.app.auth.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.recording.RecordingPresenter
import com.teltatix.app.R
import com.teltatix.app.auth.profile.audio.RecordingActivity
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity
import com.teltatix.app.auth.profile.dialog.openapp.DialogSubmitRecording
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity
import com.teltatix.app.auth.profile.storephoto.StoreLocationActivity
import com.teltatix.app.auth.profile.success.SuccessMerchantProfileCreationActivity
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.network.HeaderlessNetworkService
import com.teltatix.app.network.model.location.OpenAppLocationEntry
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.advertisingIdService
import testutil.shownWhole
import testutil.swipeUp
import testutil.tap

/**
 * The merchant profile's open-app branch after a verified sign-up OTP (the path from onboarding through role and
 * shop data to home is SignUpScreenTest's): the shop's owner, address and map point, the store photo and the recordings.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MerchantProfileScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** The OTP the register screen asked for and the OTP screen verified, and the number the register route keeps; returns the app's preferences. */
    private fun verifiedNumber(phone: String): SharedPreferences {
        AppBackend.start()
        val service = AppBackend.bff().create(HeaderlessNetworkService::class.java)
        val otp = AppBackend.textedNumber(phone) { service.sendOtp(mapOf("phoneNumber" to phone, "type" to "REGISTRATION")).blockingFirst() }
        service.verifyOtp(mapOf("phoneNumber" to phone, "type" to "REGISTRATION", "otpPin" to otp)).blockingFirst()
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        val prefs = EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager().preferences
        prefs.edit().putString("phoneNumber", phone).commit()
        return prefs
    }

    /**
     * The open-app branch (a shop in a supplier's service area, as the onboarding's eligibility check marks it):
     * the shop data adds the owner, the address and the map point; after the password come the store photo and two
     * recordings; then the member is registered and the photo, the recordings and the locations gathered meanwhile go
     * to the backend.
     */
    @Test
    fun anOpenAppShopSendsItsPhotoRecordingsAndLocations() {
        val prefs = verifiedNumber("081277000072")
        prefs.edit().putBoolean("open_app_user", true).putString("deviceId", "device-72").commit()
        val data = Robolectric.buildActivity(MerchantProfileDataActivity::class.java).setup().get()
        data.findViewById<EditText>(R.id.et_merchant_name).setText("Toko Dekat")
        data.findViewById<EditText>(R.id.shopOwnerNameEditText).setText("Bu Ani")
        data.findViewById<EditText>(R.id.et_merchant_address).setText("Jl. Melati 1")
        data.findViewById<View>(R.id.rbReferralNo).performClick()
        // The area and map pickers' answers (the area screen is driven in SignUpScreenTest); the map's point comes last.
        data.findViewById<View>(R.id.tv_province_and_city).performClick()
        shadowOf(data).receiveResult(shadowOf(data).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("province", "DKI Jakarta").putExtra("city", "Jakarta Selatan"))
        data.findViewById<View>(R.id.mapPickerConstraintLayout).performClick()
        shadowOf(data).receiveResult(shadowOf(data).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("latitude", -6.26).putExtra("longitude", 106.81).putExtra("address", "Jl. Melati 1, Jakarta"))
        data.findViewById<View>(R.id.btn_next).apply { assertTrue(isEnabled) }.performClick()
        advertisingIdService()
        val password = Robolectric.buildActivity(MerchantProfilePasswordActivity::class.java, AppBackend.started(MerchantProfilePasswordActivity::class.java)).setup().get()
        password.findViewById<EditText>(R.id.et_password).setText("Rahasia11")
        password.findViewById<EditText>(R.id.et_confirm_password).setText("Rahasia11")
        password.findViewById<View>(R.id.btn_save).performClick()
        val toPhoto = AppBackend.started(StoreLocationActivity::class.java)

        val photo = Robolectric.buildActivity(StoreLocationActivity::class.java, toPhoto).setup().get()
        photo.binding!!.supplierSelectionLayout.performClick()
        val camera = shadowOf(photo).nextStartedActivityForResult
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        photo.binding!!.btnNext.apply { assertTrue(isEnabled) }.performClick()
        val toRecording = shadowOf(photo).nextStartedActivity
        assertEquals(RecordingActivity::class.java.name, toRecording.component?.className)

        shadowOf(photo.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recording = Robolectric.buildActivity(RecordingActivity::class.java, toRecording).setup().get()
        val screen = recording.binding!!
        // The member scrolls down to the recorder's controls and taps each once it shows whole.
        fun press(control: View) { assertTrue(control.shownWhole()); tap(recording.window.decorView, control) }
        for (clip in listOf("recording_1.mp3", "recording_2.mp3")) {
            swipeUp(recording.window.decorView)
            press(screen.recordCompatCheckBox)
            AppBackend.await { recording.presenter?.isRecording?.takeIf { it } }
            press(screen.stopCompatCheckBox)
            // Robolectric's recorder writes no file: the clip as the microphone would leave it.
            File(RecordingPresenter.recordingDirectory(recording), clip).writeBytes(ByteArray(64) { 1 })
            screen.nextButton.performClick()
        }
        // The open-app location service's fix, as it keeps it while the registration runs.
        runBlocking { recording.openAppLocationDao.saveOpenAppLocation(OpenAppLocationEntry(0, -6.26, 106.81, "2026-12-16T10:00:00Z")) }
        val submit = AppBackend.await { recording.supportFragmentManager.fragments.filterIsInstance<DialogSubmitRecording>().firstOrNull() }
        submit.binding!!.nextButton.performClick()
        AppBackend.await { generateSequence { shadowOf(recording).nextStartedActivity }
            .firstOrNull { it.component?.className == SuccessMerchantProfileCreationActivity::class.java.name } }

        AppBackend.store.edit().putString("token", prefs.getString("token", null)).commit()
        assertEquals("Bu Ani", AppBackend.call("GET", "/merchants/profile").getJSONObject("data").getString("ownerName"))
    }
}
