package com.teltatix.app.stilib.ui.activity.transaction.approval

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.order_detail.OrderDetailsActivity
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

/**
 * An order whose credit payment waits for the loan's approval: its details lead to the waiting
 * screen, which sends the merchant home.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoanWaitingApprovalScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun anOrderWaitingForItsLoanShowsTheWaitingScreen() {
        AppBackend.start()
        val orderId = AppBackend.placedOrder("081300001015", onCredit = true)
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            Intent(app, OrderDetailsActivity::class.java).putExtra("orderId", orderId)).setup().get()
        val action = AppBackend.await { details.button_action.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, details.iv_order_loan_trx_approval_pending.visibility)
        assertEquals(details.getString(R.string.check_payment_status), action.text.toString())
        action.performClick()

        val waiting = shadowOf(details).nextStartedActivity
        assertEquals(LoanWaitingApprovalActivity::class.java.name, waiting.component?.className)
        assertEquals(orderId, waiting.getIntExtra("orderId", -1))
        assertEquals("LOAN_TRX_APPROVAL_PENDING", waiting.getStringExtra("orderStatus"))
        val screen = Robolectric.buildActivity(LoanWaitingApprovalActivity::class.java, waiting).setup().get()
        assertTrue(screen.isNotInDelivery)
        screen.findViewById<AppCompatButton>(R.id.button_understand).performClick()

        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }
}
