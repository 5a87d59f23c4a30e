package com.teltatix.app.home.order_detail.order_cancellation

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.custom.dialog.WarningDialogWithDoubleButton
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.cart.v3.order_status.OrderStatusInfoActivity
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
import testutil.composeNodes
import testutil.text

/**
 * The merchant cancels a placed order from its details: the confirmation, the reason screen, the
 * backend's cancellation, back to the cart tab; the details then show the order cancelled, and the
 * cart tab's info button explains the order statuses.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderCancelScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AwanApplication>()

    private fun details(orderId: Int) = Robolectric.buildActivity(OrderDetailsActivity::class.java,
        Intent(app, OrderDetailsActivity::class.java).putExtra("orderId", orderId)).setup().get()

    @Test
    fun aPlacedOrderIsCancelledWithTheChosenReason() {
        AppBackend.start()
        val orderId = AppBackend.placedOrder("081300001011")
        val screen = details(orderId)
        AppBackend.await { screen.button_order_reject_cancel.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val confirm = AppBackend.await { screen.supportFragmentManager.findFragmentByTag("WarningDialog") as WarningDialogWithDoubleButton? }
        AppBackend.await { confirm.view }.findViewById<AppCompatButton>(R.id.button_second).performClick()

        val reasonIntent = shadowOf(screen).nextStartedActivity
        assertEquals(OrderCancellationReasonActivity::class.java.name, reasonIntent.component?.className)
        val reasons = Robolectric.buildActivity(OrderCancellationReasonActivity::class.java, reasonIntent).setup().get()
        reasons.findViewById<RadioButton>(R.id.rb_wrong_order).performClick()
        reasons.findViewById<AppCompatButton>(R.id.button_continue_cancellation).performClick()

        val home = AppBackend.await { shadowOf(reasons).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("cartTab", false))
        val cancelled = AppBackend.call("GET", "/orders/merchant").getJSONArray("data").getJSONObject(0)
        assertEquals(reasons.getString(R.string.cancel_reason_wrong_order), cancelled.getString("cancelMessage"))
        val reopened = details(orderId)
        AppBackend.await { reopened.tv_order_status_confirmation_failed.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, reopened.iv_order_status_placed.visibility)
        assertEquals(reasons.getString(R.string.order_again), reopened.button_action.text.toString())

        // The cart tab's "i" opens the order statuses explained.
        val cartTab = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        // Its last tab lists the cancelled order: the status badge and the payment read on what lies behind them.
        cartTab.findViewById<TabLayout>(R.id.tl_order).run { getTabAt(tabCount - 1)!!.select() }
        val status = AppBackend.await { cartTab.findViewById<TextView?>(R.id.tv_status)?.takeIf { it.text.isNotEmpty() } }
        assertTrue(ColorUtils.calculateContrast(status.currentTextColor, (status.background as GradientDrawable).color!!.defaultColor) >= 4.5)
        assertTrue(ColorUtils.calculateContrast(cartTab.findViewById<TextView>(R.id.tv_payment_type).currentTextColor, Color.WHITE) >= 4.5)
        AppBackend.await { cartTab.findViewById<View>(R.id.imgInfoToolbar).takeIf { it.visibility == View.VISIBLE } }.performClick()
        val infoIntent = shadowOf(cartTab).nextStartedActivity
        assertEquals(OrderStatusInfoActivity::class.java.name, infoIntent.component?.className)
        val info = Robolectric.buildActivity(OrderStatusInfoActivity::class.java, infoIntent).setup().get()
        val texts = composeNodes(info.findViewById(android.R.id.content)).mapNotNull { it.text }
        assertTrue(texts.toString(), info.getString(R.string.menunggu_konfirmasi) in texts)
    }
}
