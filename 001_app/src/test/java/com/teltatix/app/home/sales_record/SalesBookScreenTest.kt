package com.teltatix.app.home.sales_record

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.cart.ordering.SelectedOrderItems
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.merchant_sales.merchant_input.MerchantInputActivity
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity
import com.teltatix.app.home.merchant_sales.ordering.purchased_items.MerchantPurchasedItemsActivity
import com.teltatix.app.home.merchant_sales.ordering.add_manual_item.AddManualMerchantItemActivity
import com.teltatix.app.home.merchant_sales.ordering.success.SuccessCreateNoteActivity
import com.teltatix.app.home.merchant_sales.sales_record.SalesRecordActivity
import com.teltatix.app.home.sales_record.trx_record_details.TransactionRecordDetailActivity
import com.teltatix.app.home.unit.MerchantSkuUnitBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.row
import testutil.shownWhole
import testutil.tap
import testutil.viewWithText

/** A sale in the sales book: the member picks the wholesale type and enters a new buyer, adds an item
 * from the catalogue of received orders and a manual item, prices them and finishes the note; the
 * note keeps its buyer and type and sums the sales, capital and profit, and the sales tab lists it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real widths and wrap as on a phone
class SalesBookScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Puts [price] in the [field] of the first unit of the purchased item in [row]. */
    private fun price(row: View, field: Int, price: String) =
        row.findViewById<RecyclerView>(R.id.rv_edit_price).row(0).findViewById<EditText>(field).setText(price)

    /** The texts shown in [view], top to bottom, as a person reads them. */
    private fun read(view: View): List<String> = mutableListOf<Pair<Int, String>>().also { shown(view, it) }.sortedBy { it.first }.map { it.second }

    private fun shown(view: View, out: MutableList<Pair<Int, String>>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) out += IntArray(2).also { view.getLocationInWindow(it) }[1] to view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), out)
    }

    @Test
    fun theMemberRecordsASaleForANewBuyer() {
        AppBackend.start()
        // A received order of Air Mineral 600ml (Rp3.500 a bottle) puts it in the sales book's catalogue.
        val orderId = AppBackend.placedOrder("081300001301")
        AppBackend.call("PUT", "/orders/$orderId/status", """{"status":"SUCCESS"}""")
        // As in HomeScreenTest: a member with a credit line, whose dashboard settles.
        AppBackend.creditLine("3171234567891301")
        val home = Robolectric.buildActivity(HomeActivity::class.java, AppBackend.logIn("081300001301")).setup().get()

        // The sales tab: no notes yet, so it offers to create one.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.notes
        AppBackend.await { home.findViewById<View>(R.id.ll_empty_notes_trx_list)?.takeIf { it.visibility == View.VISIBLE } }
        home.findViewById<View>(R.id.btn_create_note_sales_trx).performClick()
        val record = Robolectric.buildActivity(SalesRecordActivity::class.java, AppBackend.started(SalesRecordActivity::class.java)).setup()
        val sales = record.get()
        // The buyer is a wholesale one.
        sales.findViewById<View>(R.id.fl_select_buyer_type).performClick()
        val type = AppBackend.await { sales.supportFragmentManager.findFragmentByTag("TypeOfMerchantDialog")?.view }
        // The person taps the words shown in the dialog: the wholesale row, then "Lanjut".
        for (words in listOf(R.string.wholesale_buyer, R.string.next)) viewWithText(type, sales.getString(words))!!
            .also { assertTrue("${sales.getString(words)} is not shown whole", it.shownWhole()) }.let { tap(type.rootView, it) }
        val input = Robolectric.buildActivity(MerchantInputActivity::class.java, AppBackend.started(MerchantInputActivity::class.java)).setup().get()
        input.findViewById<EditText>(R.id.et_merchant_name).setText("Warung Sari")
        input.findViewById<EditText>(R.id.et_owner_name).setText("Sari")
        input.findViewById<EditText>(R.id.et_merchant_phone_number).setText("081299990000")
        input.findViewById<View>(R.id.btn_add_customer).performClick()
        // The input and the purchased items go back to the note with NEW_TASK|CLEAR_TOP, which reach
        // the open note (onNewIntent) only when it is single-top.
        val launchMode = sales.packageManager.getActivityInfo(ComponentName(sales, SalesRecordActivity::class.java), 0).launchMode
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, launchMode)
        record.newIntent(AppBackend.await { shadowOf(input).nextStartedActivity?.takeIf { it.hasExtra("MERCHANT_DATA") } })
        val trxId = AppBackend.await { SelectedOrderItems.trxRecordId.takeIf { it > 0 } }

        // One bottle from the catalogue of received orders.
        sales.findViewById<View>(R.id.fl_enter_items).performClick()
        val cart = Robolectric.buildActivity(MerchantAddToCartActivity::class.java, AppBackend.started(MerchantAddToCartActivity::class.java)).setup().get()
        val catalogue = cart.findViewById<RecyclerView>(R.id.rv_sku_order_item_list)
        val bottle = AppBackend.await { catalogue.row(0).takeIf { it.findViewById<TextView>(R.id.tv_sku_title).text.toString() == "Air Mineral 600ml" } }
        viewWithText(bottle, cart.getString(R.string.text_add))!!.performClick()
        val units = AppBackend.await { cart.supportFragmentManager.fragments.filterIsInstance<MerchantSkuUnitBottomSheetDialog>().firstOrNull()?.takeIf { it.isResumed } }
        units.binding.unitVariantRecyclerView.row(0).findViewById<View>(R.id.iv_button_plus).performClick()
        units.binding.submitButton.performClick()
        AppBackend.await { SelectedOrderItems.selectedItems.takeIf { it.size == 1 } }

        // The member types one manual item and comes back to the cart.
        val manual = Robolectric.buildActivity(AddManualMerchantItemActivity::class.java).setup().get()
        val tea = manual.findViewById<RecyclerView>(R.id.rv_sku_order_item_list).row(0)
        tea.findViewById<EditText>(R.id.et_enter_item_name).setText("Es teh")
        tea.findViewById<EditText>(R.id.et_count_item).setText("3")
        manual.findViewById<View>(R.id.button_action).performClick()

        // Prices: the bottle's capital is its order price, sold for Rp5.000; the three teas cost
        // Rp6.000 and sell for Rp9.000.
        cart.findViewById<View>(R.id.button_continue).performClick()
        val purchased = Robolectric.buildActivity(MerchantPurchasedItemsActivity::class.java, AppBackend.started(MerchantPurchasedItemsActivity::class.java)).setup().get()
        val items = purchased.findViewById<RecyclerView>(R.id.rv_sku_order_item_list)
        price(items.row(0), R.id.et_total_selling_price, "5000")
        price(items.row(1), R.id.et_total_capital_price, "6000")
        price(items.row(1), R.id.et_total_selling_price, "9000")
        // Each item reads from its name down: its quantity, then each price under its label (typed "Rp6.000", or
        // "Rp 6.000" once the list is bound again).
        assertEquals(listOf("Es teh", "Jumlah: 3 ", purchased.getString(R.string.total_capital_price_heading), "Rp6.000",
            purchased.getString(R.string.total_selling_price_heading), "Rp9.000"), read(items.row(1)).map { it.replace("Rp ", "Rp") })
        assertTrue(purchased.findViewById<View>(R.id.button_continue).isEnabled)
        purchased.findViewById<View>(R.id.button_continue).performClick()
        record.newIntent(AppBackend.started(SalesRecordActivity::class.java)).pause().resume()

        // The note keeps its buyer and type and sums the sale.
        assertEquals("Warung Sari (Sari)", text(sales, R.id.tv_updated_merchant_name))
        assertEquals(sales.getString(R.string.wholesale_buyer), text(sales, R.id.tv_ordinary_buyers_title))
        assertTrue(text(sales, R.id.tv_total_price).contains("14.000"))
        assertTrue(text(sales, R.id.tv_total_capital_price).contains("9.500"))
        assertTrue(text(sales, R.id.tv_your_profit).contains("4.500"))
        sales.findViewById<View>(R.id.button_continue).performClick()
        AppBackend.started(SuccessCreateNoteActivity::class.java)
        val saved = AppBackend.call("GET", "/transactionRecords/$trxId").getJSONObject("data")
        val buyer = saved.getJSONObject("customer")
        assertEquals(listOf("Sari", "Warung Sari", "GROSIRAN"), listOf(buyer.getString("name"), buyer.getString("storeName"), buyer.getString("customerType")))
        assertEquals(14000.0 to 9500.0, saved.getJSONObject("transactionRecord").run { getDouble("totalSellAmount") to getDouble("totalBuyAmount") })

        // Back on the sales tab the note is listed, and its detail shows the buyer and both items.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).apply { selectedItemId = R.id.profile; selectedItemId = R.id.notes }
        AppBackend.await {
            home.supportFragmentManager.findFragmentByTag("SalesRecordFragment")?.view?.findViewById<RecyclerView>(R.id.rv_trx_records_list)
                ?.run { layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)?.itemView }
        }.performClick()
        val open = AppBackend.started(TransactionRecordDetailActivity::class.java)
        assertEquals(trxId, open.getIntExtra("TRX_RECORD_ID", -1))
        val detail = Robolectric.buildActivity(TransactionRecordDetailActivity::class.java, open).setup().get()
        AppBackend.await { text(detail, R.id.tv_merchant_name).takeIf { it == "Warung Sari (Sari)" } }
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rv_order_items).adapter?.itemCount)
        // The tab sums the sales and the profit under the names the detail gives them, each beside its amount.
        val summary = read(home.supportFragmentManager.findFragmentByTag("SalesRecordFragment")!!.requireView()).windowed(2)
        assertTrue(summary.toString(), listOf(R.string.total_sales to "Rp 14.000", R.string.your_profit to "Rp 4.500").all { (label, amount) -> listOf(home.getString(label), amount) in summary })
    }

    /** The buyer input brings its buyer to a note that is not open, which starts the note with that buyer:
     * the note opens one record, and going to enter items and coming back opens no second one. */
    @Test
    fun aNoteStartedWithItsBuyerOpensOneRecord() {
        AppBackend.start()
        AppBackend.member("081300001302")
        AppBackend.logIn("081300001302")
        val input = Robolectric.buildActivity(MerchantInputActivity::class.java).setup().get()
        input.findViewById<EditText>(R.id.et_merchant_name).setText("Warung Sari")
        input.findViewById<EditText>(R.id.et_owner_name).setText("Sari")
        input.findViewById<EditText>(R.id.et_merchant_phone_number).setText("081299990000")
        input.findViewById<View>(R.id.btn_add_customer).performClick()
        val record = Robolectric.buildActivity(SalesRecordActivity::class.java, AppBackend.started(SalesRecordActivity::class.java)).setup()
        val loaded = { AppBackend.await { ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } } }
        loaded()
        record.get().findViewById<View>(R.id.fl_enter_items).performClick()
        record.pause().stop().restart().start().resume()
        loaded()
        val buyer = text(record.get(), R.id.tv_updated_merchant_name)
        val records = AppBackend.call("GET", "/transactionRecords").getJSONArray("data").length()
        record.pause().stop().destroy() // leaving the note clears the shared order for the next one
        assertEquals("Warung Sari (Sari)", buyer)
        assertEquals(1, records)
    }

    /** Turning the phone while writing a note keeps the items entered so far. */
    @Test
    fun turningThePhoneKeepsTheNotesItems() {
        AppBackend.start()
        AppBackend.member("081300001303")
        AppBackend.logIn("081300001303")
        val record = Robolectric.buildActivity(SalesRecordActivity::class.java).setup()
        record.get().findViewById<View>(R.id.fl_enter_items).performClick()
        val manual = Robolectric.buildActivity(AddManualMerchantItemActivity::class.java).setup().get()
        val tea = manual.findViewById<RecyclerView>(R.id.rv_sku_order_item_list).row(0)
        tea.findViewById<EditText>(R.id.et_enter_item_name).setText("Es teh")
        tea.findViewById<EditText>(R.id.et_count_item).setText("3")
        manual.findViewById<View>(R.id.button_action).performClick()
        // Back on the note, the phone is turned.
        record.pause().resume().recreate()
        val items = record.get().findViewById<RecyclerView>(R.id.rv_ordered_items).adapter?.itemCount
        record.pause().stop().destroy() // leaving the note clears the shared order for the next one
        assertEquals(1, items)
    }
}
