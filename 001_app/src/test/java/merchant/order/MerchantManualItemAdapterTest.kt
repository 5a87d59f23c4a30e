package merchant.order

import android.app.Application
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rows of the manual sold-item screen: plus, minus and delete as the adapter binds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MerchantManualItemAdapterTest {

    @Test
    fun plusMinusAndDeleteReportTheRowWithItsNewQuantityAndKeepThePrices() {
        val events = mutableListOf<MerchantManualItem>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val item = MerchantManualItem("Gula", 1, null, 5000.0, 6000.0)
        val adapter = MerchantManualItemAdapter(activity, object : MerchantManualItemAdapter.ItemListener {
            override fun onItemChanged(index: Int, item: MerchantManualItem) { events += item }
        })
        adapter.items = mutableListOf(item)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val row = holder.itemView
        val count = row.findViewById<EditText>(R.id.et_count_item)

        row.findViewById<android.view.View>(R.id.button_plus).performClick()
        assertEquals(MerchantManualItem("Gula", 2, "plus", 5000.0, 6000.0), events.last())
        assertEquals(2, item.requestQty)
        assertEquals("2", count.text.toString())

        row.findViewById<android.view.View>(R.id.button_minus).performClick()
        row.findViewById<android.view.View>(R.id.button_minus).performClick()
        // Down to 0 the event carries 0 while the field keeps its last shown count.
        assertEquals(MerchantManualItem("Gula", 0, "minus", 5000.0, 6000.0), events.last())
        assertEquals("1", count.text.toString())

        row.findViewById<android.view.View>(R.id.button_delete).performClick()
        assertEquals(MerchantManualItem("Gula", 0, "delete", 5000.0, 6000.0), events.last())
        assertEquals(0, item.requestQty)
        assertEquals(RecyclerView.NO_POSITION, holder.absoluteAdapterPosition)
    }

    @Test
    fun aRowReusedForTheNextItemLeavesTheFirstItemAsItWas() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = MerchantManualItem("Gula", 2, null, null, null)
        val adapter = MerchantManualItemAdapter(activity, object : MerchantManualItemAdapter.ItemListener {
            override fun onItemChanged(index: Int, item: MerchantManualItem) {}
        })
        adapter.items = mutableListOf(first, MerchantManualItem("Kopi", 5, null, null, null))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        // The row scrolls away and is reused for the second item.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(MerchantManualItem("Gula", 2, null, null, null), first)
    }
}
