package com.teltatix.app.auth.profile

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Binder
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.clicklisteners.Helpers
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
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity
import com.teltatix.app.network.HeaderlessNetworkService
import com.teltatix.app.network.model.location.OpenAppLocationEntry
import com.teltatix.app.network.model.response.RegisterMerchantResponse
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
import testutil.row

/**
 * The merchant profile after a verified sign-up OTP (started as the older register screen, app/compose/viewmodel/RegisterScreenKt,
 * starts it; the live register screen hands on to RegisterUserActivity): role, shop data, password, the profile saved at the backend;
 * the open-app branch adds the store photo and the recordings.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MerchantProfileScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** The device's advertising-id service (Play services), as a plain stand-in. */
    private fun advertisingIdService() {
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "AdvertisingIdService"),
            object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                    reply!!.writeNoException()
                    if (code == 1) reply.writeString("ad-1") else reply.writeInt(0)
                    return true
                }
            })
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

    @Test
    fun aVerifiedNumberBecomesAShopWithItsProfile() {
        val phone = "081277000071"
        val prefs = verifiedNumber(phone)

        val role = Robolectric.buildActivity(MerchantProfileActivity::class.java, Intent().putExtra("mobileNumber", phone)).setup().get()
        role.findViewById<View>(R.id.cl_merchant_entrepreneur).performClick()
        role.findViewById<View>(R.id.btn_next).performClick()
        val toData = shadowOf(role).nextStartedActivity
        assertEquals(MerchantProfileDataActivity::class.java.name, toData.component?.className)

        val data = Robolectric.buildActivity(MerchantProfileDataActivity::class.java, toData).setup().get()
        data.findViewById<EditText>(R.id.et_merchant_name).setText("Toko Baru")
        data.findViewById<View>(R.id.rbReferralNo).performClick()
        data.findViewById<View>(R.id.tv_province_and_city).performClick()
        val pick = shadowOf(data).nextStartedActivityForResult
        val location = Robolectric.buildActivity(SupplierLocationActivity::class.java, pick.intent).setup().get()
        val places = location.findViewById<RecyclerView>(R.id.rv_locations)
        places.row(0).performClick()
        AppBackend.await { places.row(0).takeIf { it.findViewById<TextView>(R.id.tv_place_name).text.toString() == "Jakarta Selatan" } }.performClick()
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(location).resultIntent)
        data.findViewById<View>(R.id.btn_next).apply { assertTrue(isEnabled) }.performClick()
        val toPassword = shadowOf(data).nextStartedActivity
        assertEquals(MerchantProfilePasswordActivity::class.java.name, toPassword.component?.className)

        advertisingIdService()
        val password = Robolectric.buildActivity(MerchantProfilePasswordActivity::class.java, toPassword).setup().get()
        password.findViewById<EditText>(R.id.et_password).setText("Rahasia11")
        password.findViewById<EditText>(R.id.et_confirm_password).setText("Rahasia11")
        password.findViewById<View>(R.id.btn_save).apply { assertTrue(isEnabled) }.performClick()
        AppBackend.await { generateSequence { shadowOf(password).nextStartedActivity }
            .firstOrNull { it.component?.className == SuccessMerchantProfileCreationActivity::class.java.name } }

        AppBackend.store.edit().putString("token", prefs.getString("token", null)).commit()
        val profile = AppBackend.call("GET", "/merchants/profile").getJSONObject("data")
        assertEquals("Toko Baru", profile.getString("merchantName"))
        assertEquals("Jakarta Selatan", profile.getString("city"))
        assertEquals("DKI Jakarta", profile.getString("province"))
    }

    /**
     * The open-app branch (a shop in a supplier's service area, as the onboarding's eligibility check marks it):
     * after the password come the store photo and two recordings; then the member is registered and the
     * photo, the recordings and the locations gathered meanwhile go to the backend.
     */
    @Test
    fun anOpenAppShopSendsItsPhotoRecordingsAndLocations() {
        val prefs = verifiedNumber("081277000072")
        prefs.edit().putBoolean("open_app_user", true).putString("deviceId", "device-72").commit()
        // What the data screen hands on: the shop's data in Helpers, no referral code.
        Helpers.merchantData = RegisterMerchantResponse.Data(null, null, "Toko Dekat", "Bu Ani", null, null,
            "DKI Jakarta", "Jakarta Selatan", "Jl. Melati 1", null, RegisterMerchantResponse.GeoLatLong(-6.26, 106.81))
        advertisingIdService()
        val password = Robolectric.buildActivity(MerchantProfilePasswordActivity::class.java).setup().get()
        password.findViewById<EditText>(R.id.et_password).setText("Rahasia11")
        password.findViewById<EditText>(R.id.et_confirm_password).setText("Rahasia11")
        password.findViewById<View>(R.id.btn_save).performClick()
        val toPhoto = AppBackend.await { shadowOf(password).nextStartedActivity }
        assertEquals(StoreLocationActivity::class.java.name, toPhoto.component?.className)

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
        for (clip in listOf("recording_1.mp3", "recording_2.mp3")) {
            screen.recordCompatCheckBox.performClick()
            AppBackend.await { recording.presenter?.isRecording?.takeIf { it } }
            screen.stopCompatCheckBox.performClick()
            // Robolectric's recorder writes no file: the clip as the microphone would leave it.
            File(RecordingPresenter.recordingDirectory(recording), clip).writeBytes(ByteArray(64) { 1 })
            screen.nextButton.performClick()
        }
        // The open-app location service's fix, as it keeps it while the registration runs.
        runBlocking { recording.navigator.saveOpenAppLocation(OpenAppLocationEntry(0, -6.26, 106.81, "2026-12-16T10:00:00Z")) }
        val submit = AppBackend.await { recording.supportFragmentManager.fragments.filterIsInstance<DialogSubmitRecording>().firstOrNull() }
        submit.binding!!.nextButton.performClick()
        AppBackend.await { generateSequence { shadowOf(recording).nextStartedActivity }
            .firstOrNull { it.component?.className == SuccessMerchantProfileCreationActivity::class.java.name } }

        AppBackend.store.edit().putString("token", prefs.getString("token", null)).commit()
        assertEquals("Bu Ani", AppBackend.call("GET", "/merchants/profile").getJSONObject("data").getString("ownerName"))
    }
}
