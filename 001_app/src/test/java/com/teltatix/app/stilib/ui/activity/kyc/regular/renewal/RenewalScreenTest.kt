package com.teltatix.app.stilib.ui.activity.kyc.regular.renewal

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.custom.deeplink.LinkDispatcherActivity
import com.teltatix.app.kyc_v2.guide.GuideFotoMerchantActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.tap
import java.io.ByteArrayOutputStream

/**
 * Renewing the credit line as the dashboard's card opens it ("renewal"): the member's current
 * limit and facility are loaded; the KTP photo's guide link opens its guide, and the guide the
 * camera; a new amount with a tenor, agreed to, is submitted to the backend as a new application,
 * and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RenewalScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val phone = "081300000064"

    /** Each test has a data folder of its own, while FileProvider keeps the folders it read first: make it read them anew. */
    @Before
    fun freshFileProvider() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @Test
    fun theRenewalReachesTheBackendAndTheScreenCloses() {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567890064", "LOCATRNL")
        AppBackend.tokenToGraph()
        val intent = Intent(AppBackend.context, BridaBexActivity::class.java).putExtra("status", "renewal")
        val screen = Robolectric.buildActivity(BridaBexActivity::class.java, intent).setup().get()
        AppBackend.await { screen.takeIf { it.maximumAmount > 0 } }

        // The KTP photo: its guide link opens the KTP photo guide, whose button opens the photo screen and the camera.
        shadowOf(AppBackend.context as Application).grantPermissions(Manifest.permission.CAMERA)
        screen.findViewById<View>(R.id.ktpPhotoButton).performClick()
        val link = shadowOf(screen).nextStartedActivity
        assertEquals(LinkDispatcherActivity::class.java.name, AppBackend.context.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val toGuide = shadowOf(Robolectric.buildActivity(LinkDispatcherActivity::class.java, link).setup().get()).nextStartedActivity
        val guide = Robolectric.buildActivity(GuideFotoMerchantActivity::class.java, toGuide).setup().get()
        assertEquals(guide.getString(R.string.guide_photo_ktp), guide.findViewById<TextView>(R.id.guideTextView).text.toString())
        guide.findViewById<View>(R.id.buttonAction).performClick()
        val photo = Robolectric.buildActivity(VerificationPhotoMerchantResultActivity::class.java, shadowOf(guide).nextStartedActivity).setup().get()
        val camera = shadowOf(photo).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content://com.teltatix.app.FileProvider", "${output.scheme}://${output.authority}")

        // Under its title, the tenor and facility rows prompt for a choice until one is picked.
        assertEquals(screen.getString(R.string.text_title_awan_tempo_aplly), screen.supportActionBar?.title)
        val tenor = screen.findViewById<TextView>(R.id.tv_tenor)
        assertEquals(screen.getString(R.string.select_tenors), tenor.hint.toString())
        assertEquals(screen.getString(R.string.select_facility), screen.findViewById<TextView>(R.id.facilitiesTypeTextView).hint.toString())
        screen.findViewById<EditText>(R.id.et_enter_credit_limit).setText("5000000")
        tap(screen.window.decorView, tenor)
        val tenors = AppBackend.await { screen.supportFragmentManager.fragments.filterIsInstance<ListPickerDialogTenor>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.listDialogListPicker).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        tenors.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("30 Hari", tenor.text.toString())
        screen.findViewById<CheckBox>(R.id.checkBoxAgree).isChecked = true
        val submit = screen.findViewById<View>(R.id.buttonSubmit)
        assertTrue(submit.isEnabled)
        submit.performClick()

        AppBackend.await { screen.takeIf { it.isFinishing } }
        AppBackend.store.edit().putString("token", LocalBackend.instance().memberToken(phone, "rahasia1")).commit()
        val entry = AppBackend.call("GET", "/entry").getJSONObject("data")
        val fields = entry.getJSONObject("lineOfCreditApplication").getJSONObject("fields")
        assertEquals(5000000.0, fields.getDouble("amountRequested"), 0.0)
        assertEquals("30:d", fields.getString("billingCycleRequested"))
        assertEquals(5000000.0, entry.getJSONObject("lineOfCredit").getDouble("limit"), 0.0) // renewed at the new amount
    }

    @Test
    fun aPhotoTakenWhileThePhoneTurnsIsKept() {
        AppBackend.start()
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a phone, an empty file holds no picture
        shadowOf(AppBackend.context as Application).grantPermissions(Manifest.permission.CAMERA)
        val photo = Robolectric.buildActivity(VerificationPhotoMerchantResultActivity::class.java).setup()
        val camera = shadowOf(photo.get()).nextStartedActivityForResult.intent
        val target = photo.get().tempImageFile // where the camera app saves the picture
        photo.recreate() // the phone turns while the camera app is open
        target.writeBytes(ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray())
        shadowOf(photo.get()).receiveResult(camera, Activity.RESULT_OK, null)
        AppBackend.await { photo.get().findViewById<View>(R.id.containerPhotoResultLoading).takeIf { it.visibility == View.GONE } }
        assertNull(ShadowDialog.getLatestDialog()) // no "the photo could not be processed"
    }
}
