package com.teltatix.app.home.dashboard.compose.draftorder.screen

import android.app.Activity
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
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
import testutil.composeNodes
import testutil.text

/**
 * Draft orders as home's draft card opens them: a member with a saved draft logs in and home shows
 * the card at once, which opens the list; the draft is listed and tapping it reopens its cart. The
 * screens' Compose runs on the main looper as on a device (no compose test rule, whose effect
 * dispatcher would take the list's answer on the network thread).
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DraftOrderListScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theSavedDraftIsListedAndReopensItsCart() {
        val phone = "081300009002"
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567899002")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":3,"listed":true,"skuId":102,"orderId":$orderId}""")

        // The member logs in; home shows the saved draft's card at once.
        val home = Robolectric.buildActivity(HomeActivity::class.java, AppBackend.logIn(phone)).setup()
        val card = AppBackend.context.getString(R.string.draft_order)
        tap(home.get()) { it.text?.contains(card) == true }
        val open = AppBackend.await { shadowOf(home.get()).nextStartedActivity?.takeIf { it.component?.className == DraftOrderListActivity::class.java.name } }
        home.pause().stop().destroy()

        val list = Robolectric.buildActivity(DraftOrderListActivity::class.java, open).setup().get()
        tap(list) { it.text?.contains("Grosir Sumber Makmur") == true }
        val reopen = shadowOf(list).nextStartedActivity
        assertEquals(FinalCartActivity::class.java.name, reopen.component?.className)
        assertEquals(orderId, reopen.getIntExtra("orderId", -1))

        val cart = Robolectric.buildActivity(FinalCartActivity::class.java, reopen).setup().get()
        assertEquals("Grosir Sumber Makmur", cart.findViewById<TextView>(R.id.tv_supplier_name_value).text.toString())
        AppBackend.await { cart.findViewById<RecyclerView>(R.id.rv_sku_order_item_list).adapter?.itemCount?.takeIf { it == 1 } }
    }

    /** Taps the first node [match] finds on [activity]'s screen, once it shows, through the clickable node around it. */
    private fun tap(activity: Activity, match: (SemanticsNode) -> Boolean) {
        val node = AppBackend.await { composeNodes(activity.window.decorView, merged = true).firstOrNull(match) }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }
}
