/*
 * Shows the user's order history in a RecyclerView and opens the order details screen when an
 * order is picked. onCreate creates the presenter, asks it to load the history and then attaches
 * an adapter that reports selections back to this activity. The presenter delivers results through
 * showOrders, which either shows the empty-state view or replaces the adapter's rows.
 */
package com.teltatix.app.home.cart.history

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.network.model.response.cart.OrderHistoryResponse
import dagger.hilt.android.AndroidEntryPoint
import zenrovia.ZenroViaBaseActivity
import zenrovia.ZenroViaPresenter
import zenrovia.ZenroViaView
import app.orderhistory.ui.OrderHistoryAdapter

@AndroidEntryPoint
class ZenroViaActivity : ZenroViaBaseActivity<ZenroViaPresenter>(),
    ZenroViaView, OrderHistoryAdapter.OrderSelectionListener {
    /**
     * Assigned in onCreate; showOrders reads it, so showOrders must not run before onCreate has
     * assigned it.
     */
    lateinit var adapter: OrderHistoryAdapter

    override fun onOrderSelected(
        date: String?,
        orderId: Int,
        status: String?,
        supplierName: String?,
        scheduleType: String?,
        supplierId: String?
    ) {
        // Only the order id travels to the details screen, under the "orderId" extra; the date,
        // status, supplier name, schedule type and supplier id are not passed on.
        val intent = Intent(this, OrderDetailsActivity::class.java)
        intent.putExtra("orderId", orderId)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ZenroViaPresenter(apiService, this)
        setContentView(R.layout.activity_online_order_history)
        enableHomeButton()
        val title = getString(R.string.action_bar_title_riwayat_pesanan)
        setActionBarTitle(title)

        // The request is sent before the adapter below exists, so showOrders relies on the result
        // arriving after onCreate returns.
        presenter?.fetchOrderHistory()

        adapter = OrderHistoryAdapter(this, this)
        findViewById<RecyclerView>(R.id.history_rv).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.history_rv).adapter = adapter
    }

    /**
     * A null response body, a null inner list or an empty list all count as empty here. In that
     * case only visibility changes, so the adapter keeps any rows it already held while the list
     * is hidden.
     */
    override fun showOrders(data: OrderHistoryResponse) {
        if (data.data?.data.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.empty_order).visibility = LinearLayout.VISIBLE
            findViewById<RecyclerView>(R.id.history_rv).visibility = RecyclerView.GONE
        } else {
            findViewById<LinearLayout>(R.id.empty_order).visibility = LinearLayout.GONE
            findViewById<RecyclerView>(R.id.history_rv).visibility = RecyclerView.VISIBLE
            // Clearing first makes each non-empty response replace the list instead of appending
            // to it.
            adapter.orders.clear()
            adapter.orders.addAll(data.data?.data ?: listOf())
            adapter.notifyDataSetChanged()
        }
    }
}
