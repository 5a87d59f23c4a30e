package com.teltatix.app.home.dashboard.draft_order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity
import com.teltatix.app.home.dashboard.select_supplier.dialog.draftorder.SupplierDraftOrderDialog
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testutil.row

/**
 * Home's order-now with several drafts saved: the draft dialog lists them and the chosen one reopens
 * in its cart; a new order at a supplier with a draft offers to continue that draft.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DraftOrderDialogScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun draft() = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        .also { call("POST", "/orders/items", """{"requestedQty":1,"listed":true,"skuId":101,"orderId":$it}""") }

    /** A member with a credit line and two drafts opens home and taps order-now; answers home and the draft dialog. */
    private fun draftDialog(phone: String): Triple<HomeActivity, DraftOrderDialog, List<Int>> {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("31712345678${phone.takeLast(5)}")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager()
            .setToken(AppBackend.store.getString("token", null)!!)
        val drafts = listOf(draft(), draft())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppBackend.await { runCatching { compose.onNodeWithTag("orderNowButton").performClick() }.getOrNull() }
        val dialog = AppBackend.await {
            home.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("DraftOrderDialog") }
                ?.takeIf { it.isResumed } as DraftOrderDialog?
        }
        return Triple(home, dialog, drafts)
    }

    @Test
    fun theChosenDraftReopensInItsCart() {
        val (home, dialog, drafts) = draftDialog("081300009006")
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rvDraftOrder)
        assertEquals(2, rows.adapter?.itemCount)
        val second = rows.row(1)
        assertEquals("Grosir Sumber Makmur", second.findViewById<TextView>(R.id.tv_supplier_name).text.toString())
        second.findViewById<View>(R.id.constMain).performClick()

        val cart = AppBackend.await { shadowOf(home).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(AddToCartV2Activity::class.java.name, cart.component?.className)
        val chosen = cart.getIntExtra("orderId", -1)
        assertTrue(chosen in drafts)
        assertEquals("SUP-001", cart.getStringExtra("supplierId"))
        assertEquals(2, cart.getParcelableArrayListExtra<android.os.Parcelable>("draftOrderList")?.size)
    }

    @Test
    fun deletingOneDraftAndThenTheOtherLeavesNone() {
        val (_, dialog, _) = draftDialog("081300009008")
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rvDraftOrder)
        fun deleteFirstRow() {
            val row = rows.row(0)
            row.findViewById<View>(R.id.iv_delete).performClick()
            val confirm = row.findViewById<TextView>(R.id.btnHapus)
            assertEquals("Ya, Hapus", confirm.text.toString())
            confirm.performClick()
        }
        fun draftsLeft() = call("GET", "/merchants/orders?status=DRAFT").getJSONArray("data").length()

        deleteFirstRow()
        AppBackend.await { draftsLeft().takeIf { it == 1 } }
        assertEquals(1, rows.adapter?.itemCount)
        deleteFirstRow()
        AppBackend.await { draftsLeft().takeIf { it == 0 } }
        assertEquals(0, rows.adapter?.itemCount)
        AppBackend.await { rows.layout(0, 0, 1080, 1920); rows.takeIf { it.childCount == 0 } }
    }

    @Test
    fun aNewOrderAtTheDraftsSupplierOffersToContinueTheDraft() {
        val (home, dialog, drafts) = draftDialog("081300009007")
        dialog.requireView().findViewById<View>(R.id.cvCreateNewOrder).performClick()
        val choose = AppBackend.await { shadowOf(home).nextStartedActivity?.takeIf { it.component != null } }
        val select = Robolectric.buildActivity(SelectSupplierActivity::class.java, choose).setup().get()
        select.findViewById<View>(R.id.tv_supplier_address).performClick()
        val pick = shadowOf(select).nextStartedActivity
        val location = Robolectric.buildActivity(SupplierLocationActivity::class.java, pick).setup().get()
        val places = location.findViewById<RecyclerView>(R.id.rv_locations)
        places.row(0).performClick()
        AppBackend.await { places.row(0).takeIf { it.findViewById<TextView>(R.id.tv_place_name).text.toString() == "Jakarta Selatan" } }.performClick()
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, shadowOf(location).resultIntent)
        select.findViewById<RecyclerView>(R.id.rv_suppliers_list).row(0).findViewById<View>(R.id.btn_select_supplier).performClick()

        val offer = AppBackend.await { select.supportFragmentManager.fragments.filterIsInstance<SupplierDraftOrderDialog>().firstOrNull()?.takeIf { it.isResumed } }
        offer.requireView().findViewById<View>(R.id.continueShoppingButton).performClick()
        val cart = shadowOf(select).nextStartedActivity
        assertEquals(FinalCartActivity::class.java.name, cart.component?.className)
        assertTrue(cart.getIntExtra("orderId", -1) in drafts)
        assertEquals("SUP-001", cart.getStringExtra("supplierId"))
    }
}
