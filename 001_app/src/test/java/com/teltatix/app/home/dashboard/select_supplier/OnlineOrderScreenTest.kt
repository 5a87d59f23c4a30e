package com.teltatix.app.home.dashboard.select_supplier

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity
import dagger.hilt.android.EntryPointAccessors
import navigation.navigateIntent
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.row

/** An online order as home starts it: the member finds the supplier by its city, opens its catalogue and puts a SKU in the cart. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OnlineOrderScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theMemberChoosesTheSupplierAndPutsASkuInTheCart() {
        AppBackend.start()
        AppBackend.member("081300001001")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        // The session as the login leaves it in the graph's preferences.
        EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager().apply {
            preferences.edit().putString("token", AppBackend.store.getString("token", null)).commit()
            setLoginMerchantName("Toko Maju")
        }

        val select = Robolectric.buildActivity(SelectSupplierActivity::class.java, app.navigateIntent()).setup().get()
        // The member picks the province and then the city; the suppliers there are listed.
        select.findViewById<View>(R.id.tv_supplier_address).performClick()
        val pick = shadowOf(select).nextStartedActivity
        val location = Robolectric.buildActivity(SupplierLocationActivity::class.java, pick).setup().get()
        val places = location.findViewById<RecyclerView>(R.id.rv_locations)
        places.row(0).apply { assertEquals("DKI Jakarta", findViewById<TextView>(R.id.tv_place_name).text.toString()) }.performClick()
        AppBackend.await { places.row(0).takeIf { it.findViewById<TextView>(R.id.tv_place_name).text.toString() == "Jakarta Selatan" } }.performClick()
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, shadowOf(location).resultIntent)
        select.findViewById<RecyclerView>(R.id.rv_suppliers_list).row(0).findViewById<View>(R.id.btn_select_supplier).performClick()
        val order = AppBackend.await { shadowOf(select).nextStartedActivity }
        assertEquals(AddToCartV2Activity::class.java.name, order.component?.className)
        assertEquals("SUP-001", order.getStringExtra("supplierId"))

        val cart = Robolectric.buildActivity(AddToCartV2Activity::class.java, order).setup().get()
        val skus = cart.findViewById<RecyclerView>(R.id.rv_sku_order_item_list)
        skus.row(0).performClick()
        assertEquals(5, skus.adapter?.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = cart.supportFragmentManager.findFragmentByTag("ChooseUnitVariantDialog") as ChooseUnitVariantDialog
        dialog.binding.unitVariantRecyclerView.row(0).findViewById<View>(R.id.iv_button_plus).performClick()
        dialog.binding.submitButton.performClick()
        AppBackend.await { dialog.isAdded.takeIf { !it } } // the dialog closes once the backend has the item

        val items = AppBackend.call("GET", "/orders/${order.getIntExtra("orderId", -1)}").getJSONObject("data").getJSONArray("orderItem")
        assertEquals(1, items.length())
        assertEquals(101, items.getJSONObject(0).getInt("skuId"))
        assertEquals(1, items.getJSONObject(0).getInt("requestedQty"))
    }
}
