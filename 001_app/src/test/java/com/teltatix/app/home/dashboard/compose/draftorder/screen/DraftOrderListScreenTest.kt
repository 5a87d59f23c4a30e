package com.teltatix.app.home.dashboard.compose.draftorder.screen

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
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

/** Draft orders as home's draft card opens them: the saved draft is listed and tapping it reopens its cart. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DraftOrderListScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSavedDraftIsListedAndReopensItsCart() {
        val app = memberInGraph("081300009002")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":3,"listed":true,"skuId":102,"orderId":$orderId}""")

        val list = Robolectric.buildActivity(DraftOrderListActivity::class.java).setup().get()
        AppBackend.await { runCatching { compose.onNodeWithText("Grosir Sumber Makmur").assertExists() }.getOrNull() }
        compose.onNodeWithText("Grosir Sumber Makmur").performClick()
        val reopen = shadowOf(list).nextStartedActivity
        assertEquals(FinalCartActivity::class.java.name, reopen.component?.className)
        assertEquals(orderId, reopen.getIntExtra("orderId", -1))

        val cart = Robolectric.buildActivity(FinalCartActivity::class.java, reopen).setup().get()
        assertEquals("Grosir Sumber Makmur", cart.findViewById<TextView>(R.id.tv_supplier_name_value).text.toString())
        AppBackend.await { cart.findViewById<RecyclerView>(R.id.rv_sku_order_item_list).adapter?.itemCount?.takeIf { it == 1 } }
    }
}
