package com.teltatix.app.home.cart.payment_method

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.LoadingDialog
import com.teltatix.app.R
import com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.home.cart.ordering.feedback.OrderFeedbackDialog
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.home.cart.payment_method.coupon.CouponBottomSheet
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call
import testutil.FakeAndroidKeyStore
import testutil.memberInGraph
import testutil.row

/**
 * Checkout of an online order: the draft's cart goes on to the final cart, which opens the payment
 * screen; the member applies a coupon, gives the delivery address and submits; the order
 * is placed at the backend and the result screen shows, where the member rates the order.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CheckoutScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun draft(qty: Int) = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        .also { call("POST", "/orders/items", """{"requestedQty":$qty,"listed":true,"skuId":101,"orderId":$it}""") }

    @Test
    fun theMemberPaysWithACouponAndTheOrderIsPlaced() {
        val app = memberInGraph("081300009001")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        // An earlier order received earns the points for the HEMAT10 coupon (10% off from Rp100.000).
        val earlier = draft(150)
        call("POST", "/orders/v2/$earlier/orderPlacement", """{"scheduleRequest":{"scheduleType":"NON_AWAN_TEMPO"}}""")
        call("PUT", "/orders/$earlier/status", """{"status":"SUCCESS"}""")
        call("PUT", "/rewardItems/redeem", """{"rewardItemId":"RW-PROMO-001"}""")
        // A carton and 16 bottles: Rp78.000 + 16 × Rp3.500 = Rp134.000.
        val orderId = draft(40).also { call("POST", "/orders/convertUnits", """{"orderId":$it,"skuId":101,"unitRequests":[{"id":1011,"qtyEntered":16},{"id":1012,"qtyEntered":1}]}""") }

        // The draft's cart as the onboarding or the draft dialog opens it.
        val cart = Robolectric.buildActivity(AddToCartV2Activity::class.java, Intent(app, AddToCartV2Activity::class.java)
            .putExtra("orderId", orderId).putExtra("supplierId", "SUP-001").putExtra("supplierName", "Grosir Sumber Makmur")).setup().get()
        AppBackend.await { cart.findViewById<TextView>(R.id.tv_number_of_quantity).text.toString().takeIf { it == "40" } }
        cart.button_continue.performClick()

        val final = Robolectric.buildActivity(FinalCartActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        val lines = final.findViewById<RecyclerView>(R.id.rv_sku_order_item_list)
        AppBackend.await { lines.adapter?.itemCount?.takeIf { it == 1 } }
        // The one line's amount is the cart's total.
        assertEquals(final.findViewById<TextView>(R.id.tv_total_estimated_price).text.toString(), lines.row(0).findViewById<TextView>(R.id.tv_price).text.toString())
        final.findViewById<View>(R.id.button_continue).performClick()

        val pay = Robolectric.buildActivity(PaymentMethodOnlineOrderActivity::class.java, shadowOf(final).nextStartedActivity).setup().get()
        val total = pay.findViewById<TextView>(R.id.tv_total_estimated_price)
        AppBackend.await { total.text?.toString()?.takeIf { it.contains("134.000") } }
        AppBackend.await { pay.coupons.takeIf { it.isNotEmpty() } }
        pay.findViewById<View>(R.id.couponAvailableLayout).performClick()
        val sheet = AppBackend.await { pay.supportFragmentManager.fragments.filterIsInstance<CouponBottomSheet>().firstOrNull()?.takeIf { it.isResumed } }
        // The member picks the coupon by tapping its card.
        sheet.requireView().findViewById<RecyclerView>(R.id.couponRecyclerView).row(0).findViewById<View>(R.id.couponView).performClick()
        sheet.requireView().findViewById<View>(R.id.submitButton).performClick()
        AppBackend.await { total.text?.toString()?.takeIf { it.contains("120.600") } } // 10% off

        // On the sheet again the member taps the chosen coupon's card to untick it: once they
        // confirm and the wait is over, the total is the full amount again.
        pay.findViewById<View>(R.id.couponAvailableLayout).performClick()
        val again = AppBackend.await { pay.supportFragmentManager.fragments.filterIsInstance<CouponBottomSheet>().singleOrNull()?.takeIf { it !== sheet && it.isResumed } }
        again.requireView().findViewById<RecyclerView>(R.id.couponRecyclerView).row(0).findViewById<View>(R.id.couponView).performClick()
        again.requireView().findViewById<View>(R.id.submitButton).performClick()
        val wait = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().last()
        AppBackend.await { wait.takeIf { !it.isShowing } }
        assertEquals("Rp 134.000", total.text.toString())
        // Then they pick it once more, this time with its radio button.
        pay.findViewById<View>(R.id.couponAvailableLayout).performClick()
        val third = AppBackend.await { pay.supportFragmentManager.fragments.filterIsInstance<CouponBottomSheet>().singleOrNull()?.takeIf { it !== again && it.isResumed } }
        third.requireView().findViewById<RecyclerView>(R.id.couponRecyclerView).row(0).findViewById<View>(R.id.couponRadioButton).performClick()
        third.requireView().findViewById<View>(R.id.submitButton).performClick()
        AppBackend.await { total.text?.toString()?.takeIf { it.contains("120.600") } }

        pay.findViewById<View>(R.id.ll_chose_delivery).performClick()
        pay.findViewById<View>(R.id.fl_enter_your_address).performClick()
        val popup = AppBackend.await { pay.supportFragmentManager.findFragmentByTag("PopupDeliveryAddressFragment") as DialogFragment? }
        popup.requireView().findViewById<EditText>(R.id.et_delivery_address).setText("Jl. Melati No. 5, Tebet")
        popup.requireView().findViewById<View>(R.id.button_save).performClick()
        pay.findViewById<View>(R.id.submit_button).performClick()

        val done = AppBackend.await { shadowOf(pay).nextStartedActivity }
        assertEquals(SubmitResultItemProductActivity::class.java.name, done.component?.className)
        assertEquals(orderId, done.getIntExtra("orderId", -1))
        val result = Robolectric.buildActivity(SubmitResultItemProductActivity::class.java, done).setup().get()
        val order = call("GET", "/orders/$orderId").getJSONObject("data")
        assertEquals("PLACED", order.getString("status"))
        assertEquals("Jl. Melati No. 5, Tebet", order.getString("deliveryAddress"))
        assertEquals(13400.0, order.getJSONObject("orderEstimate").getJSONObject("purchaseDetails").getDouble("discountAmount"), 0.0)

        // The result screen asks for a rating of the order just placed: the member taps the face
        // labelled "Bagus", the sheet thanks them and the good rating is kept.
        val feedback = AppBackend.await { result.supportFragmentManager.findFragmentByTag("OrderFeedbackDialog") as OrderFeedbackDialog? }
        val good = AppBackend.await { feedback.view?.let { v -> ArrayList<View>().also { v.findViewsWithText(it, "Bagus", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) } }?.singleOrNull() }
        good.performClick()
        AppBackend.await { feedback.view?.findViewById<TextView>(R.id.tv_feedback_wording)?.text?.takeIf { it.startsWith("Terima kasih!") } }
        feedback.sendFeedbackButton.performClick()
        AppBackend.await { feedback.view?.findViewById<Button>(R.id.button_ok_post_feedback) }
        assertEquals("POSITIVE", LocalBackend.instance().ratingOf(orderId))
    }
}
