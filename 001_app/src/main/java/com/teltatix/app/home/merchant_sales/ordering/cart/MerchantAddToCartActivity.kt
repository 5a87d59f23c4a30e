/*
 * Lets the user pick items for a merchant order from a paged two-column grid that shows either
 * recently ordered items or search results. The view model supplies both lists, and two flow
 * collectors launched in onCreate hand them on. Load-state listeners and LiveData observers update
 * the loading, empty, cart count and totals views. onResult opens a unit bottom sheet for an item,
 * and onItemSelected passes the chosen unit to the view model with the shared SelectedOrderItems
 * list. That shared list is read again in onResume, so the totals reflect changes made on other
 * screens.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.sku.Callback
import app.sku.SkuSelectionListener
import app.inject.DispatchingClickListener
import app.listeners.ApprovalAndSearchClickListener
import app.listeners.ForwardingClickListener
import app.listeners.MultiActionClickListener
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import com.teltatix.app.home.unit.MerchantSkuUnitBottomSheetDialog
import com.teltatix.app.network.model.OrderItem
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import dagger.hilt.android.AndroidEntryPoint
import ui.diffcallbacks.OrderItemDiffCallback
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import app.mapper.OrderItemMapper
import app.cart.ordering.AdapterSelectionListener
import app.cart.ordering.GridSpacingDecoration
import app.cart.ordering.ItemChangedListener
import app.cart.ordering.ItemListVisibilityListener
import app.cart.ordering.MerchantAddToCartBaseActivity
import app.cart.ordering.MerchantAddToCartViewModel
import app.cart.ordering.MerchantFocusChangeListener
import app.cart.ordering.OrderItemAdapter
import app.cart.ordering.OrderSummaryListener
import app.cart.ordering.RecentOrderItemsChangedListener
import app.cart.ordering.SearchTextWatcher
import app.cart.ordering.SearchedOrderItemsChangedListener
import app.cart.ordering.SelectedOrderItems
import app.cart.ordering.SkuPriceAdapter
import app.cart.ordering.UnitPriceAdapter
import app.cart.ordering.InitViewRecentFlowCollector
import app.cart.ordering.InitViewSearchFlowCollector

@AndroidEntryPoint
class MerchantAddToCartActivity : MerchantAddToCartBaseActivity(), Callback<OrderItem>,
    SkuSelectionListener<SkuItemByNameResponse.DataItem> {
    companion object {
        const val DEFAULT_ID = 0

        /**
         * Called from the adapters' load-state listeners. The progress bar and the no-SKU message
         * are never both visible.
         */
        fun updateLoadingState(activity: MerchantAddToCartActivity, networkState: CombinedLoadStates, isNoSkuFound: Boolean) {
            activity.run {
                // Every refresh state other than NotLoading, Error included, keeps the progress
                // bar on. Example: refresh Loading with isNoSkuFound true shows progress and the
                // list and hides the message. NotLoading with isNoSkuFound true hides the list and
                // shows the message.
                val showLoading = networkState.refresh !is LoadState.NotLoading
                progress_bar.visibility = if (showLoading) View.VISIBLE else View.GONE
                val showNoSkuFound = !showLoading && isNoSkuFound
                rv_sku_order_item_list.visibility = if (showNoSkuFound) View.GONE else View.VISIBLE
                ll_no_sku_found.visibility = if (showNoSkuFound) View.VISIBLE else View.GONE
            }

        }

    }

    val itemMapper = OrderItemMapper()
    /**
     * Nothing is cached here: each call is a fresh findViewById lookup.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)
    private val progress_bar get() = findViewById<View>(R.id.progress_bar)
    private val rv_sku_order_item_list get() = findViewById<RecyclerView>(R.id.rv_sku_order_item_list)
    private val ll_no_sku_found get() = findViewById<View>(R.id.ll_no_sku_found)
    private val button_add_manual_item get() = findViewById<View>(R.id.button_add_manual_item)
    private val button_add_manual_item_inner get() = findViewById<View>(R.id.button_add_manual_item_inner)
    private val tv_cancel_search get() = findViewById<View>(R.id.tv_cancel_search)
    private val button_continue get() = findViewById<View>(R.id.button_continue)
    private val et_order_item_sku_name get() = findViewById<EditText>(R.id.et_order_item_sku_name)
    lateinit var viewModel: MerchantAddToCartViewModel

    /**
     * Hilt fills this during super.onCreate, which is why the ViewModelProvider lookup in onCreate
     * comes after that call.
     */
    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var recentOrderItemsAdapter: UnitPriceAdapter
    lateinit var searchedOrderItemsAdapter: SkuPriceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merchant_add_to_cart)

        // The view model is scoped to this activity, so the same instance survives configuration
        // changes.
        this.viewModel = ViewModelProvider(this, viewModelFactory)[MerchantAddToCartViewModel::class.java]

        supportActionBar?.title = "Pilih barang yang dibeli"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // One diff callback is shared by both paged adapters, and each adapter reports its load
        // states through its own listener.
        val diffCallback = OrderItemDiffCallback()
        recentOrderItemsAdapter = UnitPriceAdapter(diffCallback, this)
        searchedOrderItemsAdapter = SkuPriceAdapter(diffCallback, this)
        recentOrderItemsAdapter.addLoadStateListener(RecentOrderItemsChangedListener(this))
        searchedOrderItemsAdapter.addLoadStateListener(SearchedOrderItemsChangedListener(this))
        rv_sku_order_item_list.layoutManager = GridLayoutManager(this, 2)
        rv_sku_order_item_list.addItemDecoration(
            GridSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.at_medium))
        )
        // The grid starts on the recent-items adapter. onItemSelected works on whichever adapter
        // is attached when it runs.
        rv_sku_order_item_list.adapter = recentOrderItemsAdapter

        button_add_manual_item.setOnClickListener(MultiActionClickListener(2, this))
        button_add_manual_item_inner.setOnClickListener(ForwardingClickListener(2, this))

        tv_cancel_search.setOnClickListener(ApprovalAndSearchClickListener(2, this))
        et_order_item_sku_name.onFocusChangeListener = MerchantFocusChangeListener(this)
        button_continue.setOnClickListener(DispatchingClickListener(2, this))
        et_order_item_sku_name.addTextChangedListener(SearchTextWatcher(this))
        viewModel.searchType.observe( this, androidx.lifecycle.Observer(AdapterSelectionListener(this)))

        // The two collectors run in separate coroutines, so one that keeps suspending while it
        // collects does not hold back the other. lifecycleScope cancels both when the activity is
        // destroyed.
        lifecycleScope.launch {
            InitViewRecentFlowCollector(this@MerchantAddToCartActivity)()
        }

        lifecycleScope.launch {
            InitViewSearchFlowCollector(this@MerchantAddToCartActivity)()
        }

        viewModel.fetchRecentOrderItems()

        // These observers are bound to this activity's lifecycle, so updates reach the views only
        // while it is at least started.
        viewModel.cartItemCount.observe(this, Observer(ItemChangedListener(this)))
        viewModel.cartTotals.observe(this, androidx.lifecycle.Observer(OrderSummaryListener(this)))
        viewModel.searchInProgress.observe(this, Observer(ItemListVisibilityListener(this)))
    }

    override fun onDismiss() {}

    override fun onItemSelected(item: SkuItemByNameResponse.DataItem) {
        (rv_sku_order_item_list.adapter as OrderItemAdapter).let {
            viewModel.modifyAndUpdateTransaction(SelectedOrderItems.selectedItems, item, it.snapshot().items)
        }
        showSnackbar2(getString(R.string.unit_item_added_successfully))
    }

    override fun onResume() {
        super.onResume()
        // Totals are recomputed from the shared selection list each time the screen comes back to
        // the foreground. Items added or removed elsewhere, such as on the manual item screen, are
        // then counted.
        this.viewModel.postCartTotals(SelectedOrderItems.selectedItems)
    }

    override fun onResult(data: OrderItem) {
        val bundle = Bundle()
        // The mapped item goes to the dialog under the "SKU" key, which the dialog must read by
        // the same name. The dialog is shown with no tag.
        bundle.putParcelable("SKU", itemMapper.toSkuItem(data))
        val dialog = MerchantSkuUnitBottomSheetDialog()
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, null)
    }

    fun showSnackbar2(message: String) {
        // TSnackbar appears at the top of the screen. It is anchored to the content root, so it
        // shows over whichever layout is set.
        val snackbar = TSnackbar.make(findViewById(android.R.id.content), message, TSnackbar.LENGTH_LONG)
        val snackBarView = snackbar.view
        snackBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_green))
        // The message view is found by the library's snackbar_text id and turned white to stand
        // out on the dark green background.
        val textView = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.WHITE)
        snackbar.show()
    }

    /**
     * Runs when an existing instance of this activity is brought back with a new intent instead of
     * being recreated. Only an exact "AddManualMerchantItemActivity" extra shows the success
     * message, and a missing extra does nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fromActivity = intent?.getStringExtra("FROM_ACTIVITY")
        if (fromActivity == "AddManualMerchantItemActivity") {
            showSnackbar2(getString(R.string.item_added_successfully))
        }
    }
}
