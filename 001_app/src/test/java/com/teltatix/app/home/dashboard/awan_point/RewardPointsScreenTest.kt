package com.teltatix.app.home.dashboard.awan_point

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.stilib.ui.activity.transaction.valtevan.JalviLinActivity
import com.teltatix.app.stilib.ui.dialog.transction.valtevan.DialogWithImage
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
import testutil.composeNodes
import testutil.memberInGraph
import testutil.text

/**
 * Reward points: home shows the points a delivered order earned and its "view all" opens the
 * rewards screen with them; the member opens a reward's coupon and buys it with them.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RewardPointsScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theMemberBuysACouponWithThePointsAnOrderEarned() {
        memberInGraph("081300008003")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":150,"listed":true,"skuId":101,"orderId":$orderId}""")
        call("POST", "/orders/v2/$orderId/orderPlacement", """{"supplierId":"SUP-001"}""")
        LocalBackend.instance().supplierUpdatesOrder(orderId, "IN_DELIVERY")
        call("POST", "/orders/$orderId/deliveryConfirmation", "{}")

        AppBackend.creditLine("3171234567898003") // as in HomeScreenTest: a member with a credit line, whose dashboard settles
        val home = Robolectric.buildActivity(HomeActivity::class.java, AppBackend.logIn("081300008003")).setup().get()
        fun tagged(tag: String) = composeNodes(home.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        val shown = AppBackend.context.getString(R.string.text_awanpoin_with_value, "52")
        AppBackend.await { tagged("valteVanText")?.takeIf { it.text == shown } }
        tagged("viewValteVanDetailsButton")!!.config[SemanticsActions.OnClick].action!!()
        val points = Robolectric.buildActivity(ValteVanActivity::class.java, AppBackend.started(ValteVanActivity::class.java)).setup().get()
        val balance = points.findViewById<TextView>(R.id.valteVanTv)
        assertEquals("52", AppBackend.await { balance.text.toString().takeIf { it == "52" } }) // Rp525,000 at one point per Rp10,000
        val rewards = points.findViewById<RecyclerView>(R.id.voucher_rv)
        val row = AppBackend.await { rewards.layout(0, 0, 1080, 1920); rewards.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Hemat 10% belanja grosir", row.findViewById<TextView>(R.id.reward_title_tv).text.toString())
        row.findViewById<View>(R.id.detailCouponButton).performClick()
        val opened = shadowOf(points).nextStartedActivity
        assertEquals(JalviLinActivity::class.java.name, opened.component?.className)

        val coupon = Robolectric.buildActivity(JalviLinActivity::class.java, opened).setup().get()
        AppBackend.await { coupon.findViewById<TextView>(R.id.tv_coupon_title).text.toString().takeIf { it == "HEMAT10" } }
        assertEquals("50", coupon.findViewById<TextView>(R.id.pointAmountTv).text.toString())
        assertEquals("Berlaku 30 Hari", coupon.findViewById<TextView>(R.id.tv_coupon_end_date).text.toString()) // the reward's validity
        coupon.findViewById<View>(R.id.buyCouponBtn).performClick()
        val confirm = AppBackend.await { coupon.supportFragmentManager.findFragmentByTag("ListPickerDialog") as DialogWithImage? }
        AppBackend.await { confirm.view }.findViewById<View>(R.id.positive_btn).performClick()
        AppBackend.await { coupon.isFinishing.takeIf { it } }

        assertEquals(2, call("GET", "/rewardItems/pointWallet").getJSONObject("data").getInt("balance"))
        assertEquals("PROMO-001", call("GET", "/rewardItems/coupons").getJSONObject("data").getJSONArray("data").getJSONObject(0).getString("promoId"))
    }
}
