package com.teltatix.app.home.sales_record

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.cart.ordering.SelectedOrderItems
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity
import com.teltatix.app.home.merchant_sales.ordering.add_manual_item.AddManualMerchantItemActivity
import com.teltatix.app.home.merchant_sales.ordering.success.SuccessCreateNoteActivity
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity
import com.teltatix.app.home.sales_record.trx_record_details.TransactionRecordDetailActivity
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

/** A sale in the sales book: the member enters a new buyer, adds a manual item and finishes the note;
 * the sales tab then lists it and its detail shows the buyer and the item. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SalesBookScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theMemberRecordsASaleForANewBuyer() {
        AppBackend.start()
        AppBackend.member("081300001301")
        // As in HomeScreenTest: a member with a credit line, whose dashboard settles.
        AppBackend.creditLine("3171234567891301")
        val home = Robolectric.buildActivity(HomeActivity::class.java, AppBackend.logIn("081300001301")).setup().get()

        // The sales tab: no notes yet, so it offers to create one.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.notes
        AppBackend.await { home.findViewById<View>(R.id.ll_empty_notes_trx_list)?.takeIf { it.visibility == View.VISIBLE } }
        home.findViewById<View>(R.id.btn_create_note_sales_trx).performClick()
        val record = Robolectric.buildActivity(SalesRecordActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val sales = record.get()
        sales.findViewById<View>(R.id.btn_update_merchant).performClick()
        val input = Robolectric.buildActivity(MerchantInputActivity::class.java, shadowOf(sales).nextStartedActivity).setup().get()
        input.findViewById<EditText>(R.id.et_merchant_name).setText("Warung Sari")
        input.findViewById<EditText>(R.id.et_owner_name).setText("Sari")
        input.findViewById<EditText>(R.id.et_merchant_phone_number).setText("081299990000")
        input.findViewById<View>(R.id.btn_add_customer).performClick()
        // Back on the note with the new buyer (the form's earlier start carries no buyer).
        record.newIntent(AppBackend.await { shadowOf(input).nextStartedActivity?.takeIf { it.hasExtra("MERCHANT_DATA") } })
        val trxId = AppBackend.await { SelectedOrderItems.selectedIndex.takeIf { it > 0 } }

        // The member types one manual item and comes back to the note.
        val manual = Robolectric.buildActivity(AddManualMerchantItemActivity::class.java).setup().get()
        val row = AppBackend.await { manual.findViewById<RecyclerView>(R.id.rv_sku_order_item_list).run { layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)?.itemView } }
        row.findViewById<EditText>(R.id.et_enter_item_name).setText("Es teh")
        row.findViewById<EditText>(R.id.et_count_item).setText("3")
        manual.findViewById<View>(R.id.button_action).performClick()
        record.pause().resume()
        sales.findViewById<View>(R.id.button_continue).performClick()
        assertEquals(SuccessCreateNoteActivity::class.java.name, AppBackend.await { shadowOf(sales).nextStartedActivity }.component?.className)

        // Back on the sales tab the note is listed, and its detail shows the buyer.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).apply { selectedItemId = R.id.profile; selectedItemId = R.id.notes }
        AppBackend.await {
            home.supportFragmentManager.findFragmentByTag("SalesRecordFragment")?.view?.findViewById<RecyclerView>(R.id.rv_trx_records_list)
                ?.run { layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)?.itemView }
        }.performClick()
        val open = AppBackend.await { shadowOf(home).nextStartedActivity }
        assertEquals(trxId, open.getIntExtra("TRX_RECORD_ID", -1))
        val detail = Robolectric.buildActivity(TransactionRecordDetailActivity::class.java, open).setup().get()
        AppBackend.await { detail.findViewById<TextView>(R.id.tv_merchant_name).text.toString().takeIf { "Warung Sari" in it } }
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rv_order_items).adapter?.itemCount)
    }
}
