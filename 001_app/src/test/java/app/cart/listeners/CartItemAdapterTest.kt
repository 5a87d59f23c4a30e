package app.cart.listeners

import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.teltatix.app.network.model.UnitQuantity
import com.teltatix.app.network.model.response.DiscountConfig
import com.teltatix.app.network.model.response.FetchListProductItemResponse.DataItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart list's quantity controls and stock rules, as the final cart binds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartItemAdapterTest {

    private class Recorder : CartItemAdapter.Listener {
        val changes = mutableListOf<List<Any?>>()
        var stockChecks = 0
        override fun onQtyChanged(index: Int, newQty: Int, maxQty: Int?, discountStatus: String?) {
            changes += listOf(index, newQty, maxQty, discountStatus)
        }
        override fun onStockChecked() { stockChecks++ }
        override fun onItemDeleted(item: DataItem?) {}
    }

    private val recorder = Recorder()

    private fun bind(item: DataItem, ims: Boolean = false): CartItemAdapter.ViewHolder {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = CartItemAdapter(activity, recorder).apply {
            items = listOf(item)
            imsEnabled = ims
        }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0) as CartItemAdapter.ViewHolder
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    /** A discount capped at [cap] items for this merchant. */
    private fun cappedDiscount(cap: Int) =
        DiscountConfig(limit = DiscountConfig.DiscountLimit(maxQty = 100, maxQtyPerMerchant = cap))

    private fun promoItem(requested: Int, cap: Int = 10, available: Double? = 50.0) = DataItem(
        requestedQty = requested, price = 2500.0, name = "Teh", id = 7, skuId = 3,
        hasPrice = true, availableQty = available, skuDiscountId = "d1", discountConfig = cappedDiscount(cap)
    )

    @Test
    fun plusAndMinusReportTheNewQuantityOfThePromoRow() {
        val holder = bind(promoItem(requested = 1))
        val qty = holder.binding.qtyLayout

        qty.ivButtonPlus.performClick()
        assertEquals(listOf(2, 2, 7, "plus"), recorder.changes.last())
        assertEquals("2", qty.etUnitCount.text.toString())
        assertEquals("Rp 2.500", holder.binding.priceTextView.text.toString().replace('\u00a0', ' '))

        qty.ivButtonMinus.performClick()
        qty.ivButtonMinus.performClick()
        assertEquals(listOf(0, 0, 7, "minus"), recorder.changes.last())
        // Below zero nothing more is reported.
        qty.ivButtonMinus.performClick()
        assertEquals(3, recorder.changes.size)
    }

    @Test
    fun typedQuantityIsClampedToTheDiscountCap() {
        val holder = bind(promoItem(requested = 1, cap = 5))
        val field = holder.binding.qtyLayout.etUnitCount

        field.setText("8")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf(5, 5, 7, "input"), recorder.changes.last())

        field.setText("")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf(0, 5, 7, "input"), recorder.changes.last())
    }

    @Test
    fun moreThanTheStockShowsNoStockAndTheCapDisablesPlus() {
        val outOfStock = bind(promoItem(requested = 5, available = 3.0), ims = true).binding
        assertEquals(View.VISIBLE, outOfStock.noStockTextView.visibility)
        assertEquals(View.GONE, outOfStock.unitValueTextView.visibility)

        val withoutIms = bind(promoItem(requested = 5, available = 3.0), ims = false).binding
        assertEquals(View.GONE, withoutIms.noStockTextView.visibility)
        // Under the cap, plus stays usable: the cap, not the stock, decides its final state.
        assertTrue(withoutIms.qtyLayout.ivButtonPlus.isEnabled)

        val atCap = bind(promoItem(requested = 4, cap = 4)).binding
        assertFalse(atCap.qtyLayout.ivButtonPlus.isEnabled)
        assertFalse(atCap.qtyLayout.etUnitCount.isEnabled)
        assertTrue(recorder.stockChecks > 0)
    }

    @Test
    fun rowWithoutDiscountShowsItsUnitsAndDeleteOnlyWhenAllowed() {
        val units = listOf(UnitQuantity(1, "PACK", 1, 2, 20000.0, 1), UnitQuantity(2, "PCS", 2, 0, 1000.0, 20), null)
        val binding = bind(DataItem(requestedQty = 2, name = "Kopi", id = 9, units = units, canDelete = false)).binding

        assertEquals("2 PACK", binding.unitLabelTextView.text.toString())
        assertEquals(View.GONE, binding.qtyLayout.ivButtonPlus.visibility)
        assertEquals(View.VISIBLE, binding.qtyLayout.tvUbah.visibility)
        assertFalse(binding.qtyLayout.ivDelete.isEnabled)
    }
}
