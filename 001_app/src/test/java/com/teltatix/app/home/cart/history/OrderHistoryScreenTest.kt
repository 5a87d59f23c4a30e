package com.teltatix.app.home.cart.history

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.order_detail.OrderDetailsActivity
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
import testutil.FakeAndroidKeyStore

/** The member's past orders, listed from the backend; a row opens the order's details. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderHistoryScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun aDeliveredOrderIsListedAndOpensItsDetails() {
        AppBackend.start()
        val orderId = AppBackend.placedOrder("081300001013")
        LocalBackend.instance().supplierUpdatesOrder(orderId, "SUCCESS")

        val screen = Robolectric.buildActivity(ZenroViaActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.history_rv)
        val row = AppBackend.await { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(1, list.adapter?.itemCount)
        assertEquals("Grosir Sumber Makmur", row.findViewById<TextView>(R.id.tv_order_history_supplier).text.toString())
        row.performClick()

        val details = shadowOf(screen).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, details.component?.className)
        assertEquals(orderId, details.getIntExtra("orderId", -1))
    }
}
