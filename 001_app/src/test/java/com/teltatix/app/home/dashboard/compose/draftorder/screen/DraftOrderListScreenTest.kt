package com.teltatix.app.home.dashboard.compose.draftorder.screen

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import dagger.hilt.android.EntryPointAccessors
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

/**
 * Draft orders as home's draft card opens them: order-now delivers the saved draft, home shows the
 * card, which opens the list; the draft is listed and tapping it reopens its cart.
 */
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
        AppBackend.creditLine("3171234567899002")
        EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager().apply {
            setToken(AppBackend.store.getString("token", null)!!)
            // The onboarding was shown before, so order-now hands home the drafts.
            preferences.edit().putBoolean("onlineOrderOnboardShow", true).commit()
        }
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":3,"listed":true,"skuId":102,"orderId":$orderId}""")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppBackend.await { runCatching { compose.onNodeWithTag("orderNowButton").performClick() }.getOrNull() }
        val card = app.getString(R.string.draft_order)
        AppBackend.await { runCatching { compose.onNodeWithText(card).performClick() }.getOrNull() }
        val open = AppBackend.await { shadowOf(home.get()).nextStartedActivity?.takeIf { it.component?.className == DraftOrderListActivity::class.java.name } }
        home.pause().stop().destroy()

        val list = Robolectric.buildActivity(DraftOrderListActivity::class.java, open).setup().get()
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
