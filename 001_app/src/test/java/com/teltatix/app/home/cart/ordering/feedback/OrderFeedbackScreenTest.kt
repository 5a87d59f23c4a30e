package com.teltatix.app.home.cart.ordering.feedback

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.stilib.custom.view.button.SwipeButton
import com.teltatix.app.stilib.ui.dialog.transction.approval.OrderConfirmationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.FakeAndroidKeyStore

/**
 * The merchant confirms receipt of an order on its way (the details' button, the confirmation
 * sheet's swipe), the details show it done, and the rating given in the feedback sheet reaches
 * the backend.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderFeedbackScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun swipe(button: SwipeButton) {
        val at = SystemClock.uptimeMillis()
        val end = button.width.toFloat()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end).forEach { (action, x) ->
            button.dispatchTouchEvent(MotionEvent.obtain(at, at, action, x, 10f, 0))
        }
    }

    @Test
    fun aReceivedOrderIsRatedGood() {
        AppBackend.start()
        val orderId = AppBackend.placedOrder("081300001012")
        LocalBackend.instance().supplierUpdatesOrder(orderId, "IN_DELIVERY")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        val screen = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            Intent(app, OrderDetailsActivity::class.java).putExtra("orderId", orderId)).setup().get()
        AppBackend.await { screen.button_action.takeIf { it.visibility == View.VISIBLE && it.isEnabled } }.performClick()
        val confirm = AppBackend.await { screen.supportFragmentManager.findFragmentByTag("ListPickerDialog") as OrderConfirmationDialog? }
        swipe(AppBackend.await { confirm.view?.findViewById<SwipeButton>(R.id.swipe_btn)?.takeIf { it.width > 0 } })
        AppBackend.await { screen.iv_order_status_confirmation_success.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("SUCCESS", AppBackend.call("GET", "/orders/$orderId").getJSONObject("data").getString("status"))

        val feedback = OrderFeedbackDialog().apply { arguments = bundleOf("orderId" to orderId) }
        feedback.show(screen.supportFragmentManager, "OrderFeedbackDialog")
        // The good face, whose sheet says "it's good".
        AppBackend.await { feedback.view?.findViewById<ImageButton>(R.id.iv_feedback_negative) }.performClick()
        AppBackend.await { feedback.view?.findViewById<View>(R.id.tv_its_good)?.takeIf { it.visibility == View.VISIBLE } }
        // The button rests while the rating is on its way, so it is not sent twice.
        feedback.sendFeedbackButton.apply { performClick(); assertFalse(isEnabled) }
        AppBackend.await { feedback.view?.findViewById<Button>(R.id.button_ok_post_feedback) }
        assertEquals("POSITIVE", LocalBackend.instance().ratingOf(orderId))
    }
}
