package com.teltatix.app.home.dashboard.select_supplier

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.callbacks.NetworkGateway
import app.supplier2.SupplierSelectionPresenter
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.home.dashboard.draft_order.DraftOrderDialog
import com.teltatix.app.home.dashboard.select_supplier.dialog.draftorder.SupplierDraftOrderDialog
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.SubmitOrderResponse
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Observable
import java.lang.reflect.Proxy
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
import testutil.FakeAndroidKeyStore
import testutil.row
import testutil.tap

/**
 * An online order as home starts it: a returning member with no draft taps order-now, finds the
 * supplier by its city, searches its catalogue and puts a SKU in the cart. Back home, the draft
 * shows; a new order at its supplier starts a second draft there.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OnlineOrderScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMemberChoosesTheSupplierAndPutsASkuInTheCart() {
        AppBackend.start()
        AppBackend.member("081300001001")
        // The credit line's supplier is the member's known supplier; no draft is open.
        AppBackend.creditLine("3171234567891001")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        // The session as the login leaves it in the graph's preferences.
        EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager().apply {
            setToken(AppBackend.store.getString("token", null)!!)
            setLoginMerchantName("Toko Maju")
            preferences.edit().putBoolean("onlineOrderOnboardShow", true).commit() // shown on an earlier visit
        }

        // Home's order-now opens the supplier choice.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppBackend.await { runCatching { compose.onNodeWithTag("orderNowButton").performClick() }.getOrNull() }
        home.pause().stop()
        val select = Robolectric.buildActivity(SelectSupplierActivity::class.java, AppBackend.started(SelectSupplierActivity::class.java)).setup().get()
        // The member picks the province and then the city; the suppliers there are listed.
        select.findViewById<View>(R.id.tv_supplier_address).performClick()
        val pick = AppBackend.started(SupplierLocationActivity::class.java)
        val location = Robolectric.buildActivity(SupplierLocationActivity::class.java, pick).setup().get()
        val places = location.findViewById<RecyclerView>(R.id.rv_locations)
        places.row(0).apply { assertEquals("DKI Jakarta", findViewById<TextView>(R.id.tv_place_name).text.toString()) }.performClick()
        AppBackend.await { places.row(0).takeIf { it.findViewById<TextView>(R.id.tv_place_name).text.toString() == "Jakarta Selatan" } }.performClick()
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, shadowOf(location).resultIntent)
        select.findViewById<RecyclerView>(R.id.rv_suppliers_list).row(0).findViewById<View>(R.id.btn_select_supplier).performClick()
        val order = AppBackend.started(AddToCartV2Activity::class.java)
        assertEquals("SUP-001", order.getStringExtra("supplierId"))

        val cart = Robolectric.buildActivity(AddToCartV2Activity::class.java, order).setup().get()
        val skus = cart.findViewById<RecyclerView>(R.id.rv_sku_order_item_list)
        skus.row(0)
        assertEquals(5, skus.adapter?.itemCount)
        // A search narrows the catalogue; emptied, the search shows the whole catalogue again.
        val search = cart.findViewById<EditText>(R.id.ed_search)
        search.setText("Teh")
        AppBackend.await { skus.adapter?.itemCount?.takeIf { it == 1 } }
        search.setText("")
        AppBackend.await { skus.adapter?.itemCount?.takeIf { it == 5 } }
        skus.row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = cart.supportFragmentManager.findFragmentByTag("ChooseUnitVariantDialog") as ChooseUnitVariantDialog
        dialog.binding.unitVariantRecyclerView.row(0).findViewById<View>(R.id.iv_button_plus).performClick()
        dialog.binding.submitButton.performClick()
        AppBackend.await { dialog.isAdded.takeIf { !it } } // the dialog closes once the backend has the item

        val items = AppBackend.call("GET", "/orders/${order.getIntExtra("orderId", -1)}").getJSONObject("data").getJSONArray("orderItem")
        assertEquals(1, items.length())
        assertEquals(101, items.getJSONObject(0).getInt("skuId"))
        assertEquals(1, items.getJSONObject(0).getInt("requestedQty"))

        // Back home, the draft's card shows; order-now lists the draft, and "Buat pesanan baru" there
        // opens the supplier choice, where the supplier, found by its name, offers its draft.
        home.restart().start().resume()
        AppBackend.await { runCatching { compose.onNodeWithText(app.getString(R.string.draft_order)).assertExists() }.getOrNull() }
        AppBackend.await { runCatching { compose.onNodeWithTag("orderNowButton").performClick() }.getOrNull() }
        val drafts = AppBackend.await {
            home.get().supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("DraftOrderDialog") }
                ?.takeIf { it.isResumed } as DraftOrderDialog?
        }
        tap(drafts.dialog!!.window!!.decorView, words(drafts.requireView(), "Buat pesanan baru"))
        val again = Robolectric.buildActivity(SelectSupplierActivity::class.java, AppBackend.started(SelectSupplierActivity::class.java)).setup().get()
        again.findViewById<EditText>(R.id.et_supplier_name).setText("Grosir Sumber Makmur")
        again.findViewById<RecyclerView>(R.id.rv_suppliers_list).row(0).findViewById<View>(R.id.btn_select_supplier).performClick()
        val offer = AppBackend.await { again.supportFragmentManager.fragments.filterIsInstance<SupplierDraftOrderDialog>().firstOrNull()?.takeIf { it.isResumed } }
        // Its "Buat pesanan baru" opens the catalogue on a new order there; both drafts stay.
        words(offer.requireView(), "Buat pesanan baru").performClick()
        val next = AppBackend.started(AddToCartV2Activity::class.java)
        val saved = AppBackend.call("GET", "/merchants/orders?status=DRAFT").getJSONArray("data")
        val ids = (0 until saved.length()).map { saved.getJSONObject(it) }.filter { it.getString("supplierId") == "SUP-001" }.map { it.getInt("orderId") }
        assertEquals(listOf(order.getIntExtra("orderId", -1), next.getIntExtra("orderId", -1)).sorted(), ids.sorted())
    }

    @Test
    fun anOrderAnsweredWithoutASupplierNameStillOpensTheCatalogue() {
        val select = Robolectric.buildActivity(SelectSupplierActivity::class.java).setup().get()
        // The order service answers with the order and supplier ids but no supplier name.
        val answer = SubmitOrderResponse(SubmitOrderResponse.Data(supplierId = "SUP-001", id = 7))
        val service = Proxy.newProxyInstance(AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java)) { _, _, _ -> Observable.just(answer) }
        select.presenter = SupplierSelectionPresenter(NetworkGateway(service as AwanNetworkService), select)
        select.placeOrder("SUP-001")
        assertEquals("", AppBackend.started(AddToCartV2Activity::class.java).getStringExtra("supplierName"))
    }

    /** The one view under [root] whose text is [words]. */
    private fun words(root: View, words: String) =
        ArrayList<View>().also { root.findViewsWithText(it, words, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text.toString() == words }
}
