package com.teltatix.app.stilib.ui.activity.transaction.receipt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.stilib.ui.activity.transaction.availablepromo.AvailablePromoActivity
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.BiayaAdminInfoDialog
import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity
import java.io.ByteArrayOutputStream
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.AppBackend.call
import testutil.FakeAndroidKeyStore
import testutil.row
import testutil.tap
import testutil.viewWithText

/**
 * Paying a supplier with the credit line: the amount, a receipt photo and a tenor on the receipt
 * screen, the confirmation with a promo and its admin-fee note, the OTP that signs it, and the loan
 * the backend then holds.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CreditPurchaseScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val phone = "081300000131"

    /** Each test has a data folder of its own, while FileProvider keeps the folders it read first: make it read them anew. */
    @Before
    fun freshFileProvider() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun aReceiptPurchaseSignedWithTheOtpBecomesALoan() {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567890131")
        AppBackend.logIn(phone)
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        val start = Intent(app, ReceiptUploadActivity::class.java).putExtra("trxAmount", 0.0).putExtra("creditLimit", 2000000.0)
            .putExtra("facilityType", "REGULAR").putExtra("approvedTenor", "14:d").putExtra("supplierName", "Grosir Sumber Makmur")
        val receipt = Robolectric.buildActivity(ReceiptUploadActivity::class.java, start).setup().get()

        receipt.findViewById<EditText>(R.id.et_enter_loan_request_amount).setText("Rp 300000")
        val tenors = receipt.findViewById<RecyclerView>(R.id.tenor_rv)
        AppBackend.await { tenors.adapter!!.itemCount.takeIf { it > 0 } }
        // A tenor row is chosen by tapping its label, as a person does.
        tap(tenors.row(0), tenors.row(0).findViewById(R.id.tenor_tv))
        assertTrue(tenors.row(0).findViewById<RadioButton>(R.id.radioButtonInstallment).isChecked)
        // The photo: the camera screen opens and hands back the path of the photo it took.
        receipt.findViewById<View>(R.id.ll_upload_photo).performClick()
        val camera = shadowOf(receipt).nextStartedActivityForResult
        assertEquals(ReceiptPhotoUploadResultActivity::class.java.name, camera.intent.component!!.className)
        // The photo screen opens the camera; the member takes the receipt's picture and taps "Gunakan Foto".
        val photo = Robolectric.buildActivity(ReceiptPhotoUploadResultActivity::class.java, camera.intent).setup().get()
        val shot = shadowOf(photo).nextStartedActivityForResult
        photo.tempImageFile.writeBytes(ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray())
        shadowOf(photo).receiveResult(shot.intent, Activity.RESULT_OK, null)
        AppBackend.await { photo.isPhotoProcessed.takeIf { it } }
        tap(photo.window.decorView, viewWithText(photo.window.decorView, photo.getString(R.string.text_use_photo))!!)
        shadowOf(receipt).receiveResult(camera.intent, shadowOf(photo).resultCode, shadowOf(photo).resultIntent)
        assertTrue(receipt.findViewById<View>(R.id.button_submit_photo).isEnabled)
        receipt.findViewById<View>(R.id.button_submit_photo).performClick()

        val confirm = Robolectric.buildActivity(LoanConfirmationActivity::class.java,
            AppBackend.started(LoanConfirmationActivity::class.java)).setup().get()
        // Each amount, and the supplier, reads beside its label.
        fun beside(label: Int) = texts(viewWithText(confirm.window.decorView, confirm.getString(label))!!.parent as View).last()
        assertEquals(listOf("Rp 300.000", "Rp 3.000", "Rp 303.000", "Grosir Sumber Makmur"),
            listOf(R.string.total_merchant_loan, R.string.admin_fee_title, R.string.total_loan, R.string.supplier_title).map(::beside))
        // A promo: the promo list opens from the confirmation and hands back the discounted amounts.
        AppBackend.await { confirm.findViewById<View>(R.id.promos_layout).takeIf { it.visibility == View.VISIBLE } }.performClick()
        val promoStart = shadowOf(confirm).nextStartedActivityForResult
        val promo = Robolectric.buildActivity(AvailablePromoActivity::class.java, promoStart.intent).setup().get()
        val promos = promo.findViewById<RecyclerView>(R.id.rv_available_promo)
        AppBackend.await { promos.adapter!!.itemCount.takeIf { it > 0 } }
        tap(promos.row(0), promos.row(0).findViewById(R.id.voucher_title_tv))
        assertTrue(promos.row(0).findViewById<RadioButton>(R.id.voucher_rb).isChecked)
        promo.findViewById<View>(R.id.apply_voucher_button).performClick()
        AppBackend.await { promo.takeIf { it.isFinishing } }
        shadowOf(confirm).receiveResult(promoStart.intent, shadowOf(promo).resultCode, shadowOf(promo).resultIntent)
        confirm.findViewById<View>(R.id.tv_admin_fee_title).performClick()
        // The fee's note says what the fee is.
        val note = AppBackend.await { confirm.supportFragmentManager.findFragmentByTag(BiayaAdminInfoDialog::class.java.simpleName)?.view }
        assertTrue(confirm.getString(R.string.admin_fee_info) in texts(note))
        confirm.findViewById<android.widget.CheckBox>(R.id.checkbox_terms_and_condition).isChecked = true
        var signing: Intent? = null
        val otp = AppBackend.textedNumber(phone) {
            confirm.findViewById<View>(R.id.button_loan_confirmation).performClick()
            signing = AppBackend.started(PririVikLoanTransactionActivity::class.java)
        }

        val sign = Robolectric.buildActivity(PririVikLoanTransactionActivity::class.java, signing).setup().get()
        sign.findViewById<EditText>(R.id.textPinEntry).setText(otp)
        sign.findViewById<View>(R.id.buttonValidateOtp).performClick()
        AppBackend.started(HomeActivity::class.java) // once the backend confirmed it
        // The purchase less the promo's Rp25.000, and its 1% admin fee, are owed.
        val loans = call("GET", "/loans/activeLoans").getJSONArray("data")
        assertEquals(278000.0, loans.getJSONObject(0).getDouble("amountToFinance"), 0.0)
    }

    @Test
    fun closingThePhotoScreenWithoutAPhotoKeepsTheRequestOpen() {
        AppBackend.start()
        AppBackend.member("081300000139")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        shadowOf(app).grantPermissions("android.permission.CAMERA")
        val receipt = Robolectric.buildActivity(ReceiptUploadActivity::class.java,
            Intent(app, ReceiptUploadActivity::class.java).putExtra("creditLimit", 2000000.0)).setup().get()
        val amount = receipt.findViewById<EditText>(R.id.et_enter_loan_request_amount)
        amount.setText("Rp 300000")
        val typed = amount.text.toString()
        // The member opens the photo screen and closes it with its close icon, taking no photo.
        receipt.findViewById<View>(R.id.ll_upload_photo).performClick()
        val camera = shadowOf(receipt).nextStartedActivityForResult
        val photo = Robolectric.buildActivity(ReceiptPhotoUploadResultActivity::class.java, camera.intent).setup().get()
        tap(photo.window.decorView, photo.findViewById(R.id.iv_camera_close))
        assertTrue(photo.isFinishing)
        shadowOf(receipt).receiveResult(camera.intent, shadowOf(photo).resultCode, shadowOf(photo).resultIntent)
        // Back on the request, with the amount still there.
        assertFalse(receipt.isFinishing)
        assertEquals(typed, amount.text.toString())
    }

    @Test
    fun onAPhoneInEnglishTheAmountTakesADigitAfterItsCommaGrouping() {
        AppBackend.start()
        AppBackend.member("081300000134")
        // The phone is set to English, and no screen before this one switched the app to Indonesian.
        Locale.setDefault(Locale.US)
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        val receipt = Robolectric.buildActivity(ReceiptUploadActivity::class.java,
            Intent(app, ReceiptUploadActivity::class.java).putExtra("creditLimit", 2000000.0)).setup().get()
        val amount = receipt.findViewById<EditText>(R.id.et_enter_loan_request_amount)
        amount.setText("Rp 1500")
        assertEquals("Rp 1,500", amount.text.toString())
        amount.append("0")
        assertEquals("Rp 15,000", amount.text.toString())
    }
}
