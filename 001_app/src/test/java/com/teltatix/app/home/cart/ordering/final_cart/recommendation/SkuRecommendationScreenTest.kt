package com.teltatix.app.home.cart.ordering.final_cart.recommendation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import org.junit.Assert.assertEquals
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
import testutil.memberInGraph

/** The cart's "see more" recommendations: a recommended SKU is put in the order and the cart shows it on return. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SkuRecommendationScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun RecyclerView.row(position: Int) =
        AppBackend.await { scrollToPosition(position); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(position)?.itemView }

    @Test
    fun aRecommendedSkuIsAddedToTheOrder() {
        val app = memberInGraph("081300009004")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":2,"listed":true,"skuId":101,"orderId":$orderId}""")

        val cart = Robolectric.buildActivity(FinalCartActivity::class.java, Intent(app, FinalCartActivity::class.java)
            .putExtra("orderId", orderId).putExtra("supplierId", "SUP-001").putExtra("supplierName", "Grosir Sumber Makmur")).setup().get()
        val row = cart.findViewById<RecyclerView>(R.id.rv_horizontal_sku)
        AppBackend.await { row.adapter?.itemCount?.takeIf { it > 0 } }
        row.row(row.adapter!!.itemCount - 1).performClick() // "see more"
        val more = shadowOf(cart).nextStartedActivity
        assertEquals(SkuRecommendationActivity::class.java.name, more.component?.className)

        val recommendations = Robolectric.buildActivity(SkuRecommendationActivity::class.java, more).setup().get()
        recommendations.findViewById<RecyclerView>(R.id.skuRecommendationItemsRecyclerView).row(0)
            .findViewById<View>(R.id.add_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = recommendations.supportFragmentManager.findFragmentByTag("ChooseUnitVariantDialog") as ChooseUnitVariantDialog
        dialog.binding.unitVariantRecyclerView.row(0).findViewById<View>(R.id.iv_button_plus).performClick()
        dialog.binding.submitButton.performClick()
        AppBackend.await { dialog.isAdded.takeIf { !it } }
        recommendations.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(recommendations).resultCode)

        shadowOf(cart).receiveResult(more, Activity.RESULT_OK, null)
        AppBackend.await { cart.findViewById<RecyclerView>(R.id.rv_sku_order_item_list).adapter?.itemCount?.takeIf { it == 2 } }
        val items = call("GET", "/orders/$orderId").getJSONObject("data").getJSONArray("orderItem")
        assertEquals(setOf(101, 201), (0 until items.length()).map { items.getJSONObject(it).getInt("skuId") }.toSet())
    }
}
