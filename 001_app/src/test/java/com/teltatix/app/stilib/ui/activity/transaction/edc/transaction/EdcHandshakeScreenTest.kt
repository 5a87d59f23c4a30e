package com.teltatix.app.stilib.ui.activity.transaction.edc.transaction

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call
import testutil.FakeAndroidKeyStore

/**
 * A supplier's EDC machine asks the member to pay on credit: the request with its tenors, the
 * confirmation, the OTP that signs it, and the handshake the backend then holds as completed.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EdcHandshakeScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val phone = "081300000132"

    @Test
    fun theMemberApprovesTheSuppliersRequestAndSignsIt() {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567890132")
        val handshake = LocalBackend.instance().supplierHandshake(phone, "SUP-001", 250000.0)
        AppBackend.logIn(phone)
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        val start = Intent(app, TransactionEdcActivity::class.java).putExtra("handShakeId", handshake).putExtra("source", "notification")
        val edc = Robolectric.buildActivity(TransactionEdcActivity::class.java, start).setup().get()

        val tenors = edc.findViewById<RecyclerView>(R.id.tenor_rv)
        AppBackend.await { tenors.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals("Grosir Sumber Makmur", edc.findViewById<TextView>(R.id.tv_supplier_name).text.toString())
        tenors.measure(0, 0); tenors.layout(0, 0, 1080, 1920)
        tenors.getChildAt(1).findViewById<View>(R.id.ll_installment).performClick()
        edc.findViewById<View>(R.id.button_next_payment).performClick()

        val confirm = Robolectric.buildActivity(LoanEdcConfirmationActivity::class.java,
            AppBackend.started(LoanEdcConfirmationActivity::class.java)).setup().get()
        confirm.findViewById<CheckBox>(R.id.checkbox_terms_and_condition).isChecked = true
        var signing: Intent? = null
        val otp = AppBackend.textedNumber(phone) {
            confirm.findViewById<View>(R.id.button_loan_confirmation).performClick()
            signing = AppBackend.await {
                shadowOf(confirm).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == PririVikLoanTransactionActivity::class.java.name }
            }
        }
        val sign = Robolectric.buildActivity(PririVikLoanTransactionActivity::class.java, signing).setup().get()
        sign.findViewById<EditText>(R.id.textPinEntry).setText(otp)
        sign.findViewById<View>(R.id.buttonValidateOtp).performClick()
        val result = AppBackend.await { shadowOf(sign).resultIntent?.takeIf { sign.isFinishing } }
        shadowOf(confirm).receiveResult(signing, shadowOf(sign).resultCode, result)

        AppBackend.started(HomeActivity::class.java) // once the backend completed it
        val loans = call("GET", "/loans/activeLoans").getJSONArray("data")
        assertEquals(252500.0, loans.getJSONObject(0).getDouble("amountToFinance"), 0.0) // the 30-day tenor, with the 1% admin fee
    }
}
