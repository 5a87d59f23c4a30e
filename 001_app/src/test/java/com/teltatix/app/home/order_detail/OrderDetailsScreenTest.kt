package com.teltatix.app.home.order_detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.home.HomeActivity
import dagger.hilt.android.EntryPointAccessors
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

/** The details of an order the member placed and the supplier sent out, as the order list opens them. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderDetailsScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theOrderInDeliveryShowsItsSupplierItemsAndStatus() {
        val orderId = placedOrder("081300001002")
        LocalBackend.instance().supplierUpdatesOrder(orderId, "IN_DELIVERY")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()

        val screen = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            Intent(app, OrderDetailsActivity::class.java).putExtra("orderId", orderId)).setup().get()
        val items = screen.findViewById<RecyclerView>(R.id.rv_order_items)
        val row = AppBackend.await { items.findViewHolderForAdapterPosition(0)?.itemView }

        assertEquals("Grosir Sumber Makmur", screen.tv_supplier.text.toString())
        assertEquals(View.VISIBLE, screen.iv_order_status_confirmation_in_delivery.visibility)
        assertEquals(View.GONE, screen.iv_order_status_placed.visibility)
        assertEquals("Air Mineral 600ml", row.findViewById<TextView>(R.id.tv_order_item_name).text.toString())
        // The item was delivered in full, so its row shows no out-of-stock label.
        assertEquals(View.GONE, row.findViewById<View>(R.id.iv_no_stock_label).visibility)
    }

    @Test
    fun backFromTheDetailsOpenedFirstInTheTaskLeadsToTheCart() {
        val orderId = placedOrder("081300001003")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        // Opened as the first screen of its task (as from a notification): Back leads to the cart at home.
        val screen = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            Intent(app, OrderDetailsActivity::class.java).putExtra("orderId", orderId)).setup().get()
        AppBackend.await { screen.tv_supplier.text.takeIf { it.isNotEmpty() } }
        screen.onBackPressed()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name to true, next?.component?.className to next?.getBooleanExtra("cartTab", false))
    }

    /** [phone]'s placed order at SUP-001, with the session as the login leaves it in the graph's preferences. */
    private fun placedOrder(phone: String): Int {
        AppBackend.start()
        AppBackend.member(phone)
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":2,"listed":true,"skuId":101,"orderId":$orderId}""")
        call("POST", "/orders/v2/$orderId/orderPlacement", """{"supplierId":"SUP-001"}""")
        EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext<AwanApplication>(), LogoutDelegation.LogoutEntryPoint::class.java)
            .preferencesManager().preferences.edit().putString("token", AppBackend.store.getString("token", null)).commit()
        return orderId
    }
}
