/*
 * Hosts the add-to-cart screen for one order draft at one supplier, where the user browses a paged
 * SKU list, narrows it with category chips and a search box, picks units through a variant dialog
 * and sees the draft's bottom bar. onCreate reads the order id and supplier id from the intent,
 * falling back to preferences for the supplier, then wires click listeners, the paging adapter and
 * LiveData observers on AddToCartViewModel. Chip, bottom-sheet and dialog callbacks edit the
 * activity's own `categories` list, then call fetchSkuList. fetchSkuList rebuilds a SkuRequest
 * from the intent, the search text and the checked categories. The result launchers and onResume
 * reload the draft order and the SKU list, and setContentView must run before any view getter
 * because each getter calls findViewById.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart

import app.addtocart.AddToCartBaseActivity
import app.addtocart.AddToCartViewModel
import app.addtocart.AddToCartScrollAction
import app.addtocart.CartLoadingObserver
import app.addtocart.CategoryCountObserver
import app.addtocart.AddToCartClickListener
import app.addtocart.SkuBottomBarUpdater
import app.addtocart.LoadingCallbackHolder
import app.addtocart.AddToCartFocusListener
import addtocart.SearchTextCallback
import app.addtocart.CartListObserver
import app.addtocart.SkuCategoryAdapter
import app.addtocart.SkuListAdapter
import app.addtocart.SkuStateObserver
import app.addtocart.HorizontalSkuVisibilityObserver
import addtocart.SkuSearchResultObserver
import app.orders.OnlineOrderAnalytics
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cart.diff.SkuCategoryDiffCallback
import app.injection.NavigationClickListener
import com.teltatix.app.R
import com.teltatix.app.home.cart.categories.SkuCategoriesBottomSheetDialog
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.network.model.SkuRequest
import com.teltatix.app.network.model.UnitQuantity
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import com.teltatix.app.stilib.data.model.response.PhotosParcelable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.di20.BaseActivity
import app.listeners.ActionClickListener
import app.listeners.MultiActionClickListener
import app.listeners.RejectedApplicationClickListener
import app.listeners.SalesHelpsClickListener
import app.listeners.ScheduleDateClickListener
import app.listeners.SubmitRecordingClickListener
import app.textwatch.CallbackTextWatcher
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import logging.AppLog
import quantity.UnitQuantityFormatter
import ui.diffcallbacks.SkuItemDiffCallback

/**
 * Acts as the listener for the SKU list adapter, the category chip adapter, the categories bottom
 * sheet and the unit-variant dialog, so every selection from those components ends in a refetch on
 * this activity.
 */
@AndroidEntryPoint
class AddToCartV2Activity : AddToCartBaseActivity(),
    SkuListAdapter.SkuAdapterListener,
    SkuCategoryAdapter.CategoryChipListener,
    SkuCategoriesBottomSheetDialog.Listener,
    ChooseUnitVariantDialog.Listener {

    /**
     * Hilt injects this factory, and onCreate uses it to obtain the AddToCartViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics

    /**
     * Assigned in onCreate before the valid-order check, so onResume and the fetch helpers can use
     * it even when the order is invalid; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddToCartViewModel

    /**
     * Each getter from here on calls findViewById on every access instead of caching the view, so
     * none may be read before setContentView in onCreate.
     */
    val disableFrameLayout: FrameLayout get() = findViewById(R.id.disableFrameLayout)
    val disableFrameLayoutCategory: FrameLayout get() = findViewById(R.id.disableFrameLayoutCategory)
    val ed_search: EditText get() = findViewById(R.id.ed_search)
    val crossLayout: LinearLayout get() = findViewById(R.id.crossLayout)
    val rv_sku_order_item_list: RecyclerView get() = findViewById(R.id.rv_sku_order_item_list)
    val horizontalSkuList: View get() = findViewById(R.id.horizontalSkuList)
    val tvCategoryCount: TextView get() = findViewById(R.id.tvCategoryCount)
    val immediatelyDisbursedTextView: TextView get() = findViewById(R.id.immediatelyDisbursedTextView)
    val immediateDisbursedCartInclude: View get() = findViewById(R.id.immediateDisbursedCartInclude)
    val tv_screen_name: TextView get() = findViewById(R.id.tv_screen_name)
    val rvSkuCategory: RecyclerView get() = findViewById(R.id.rvSkuCategory)
    val button_change_supplier: AppCompatButton get() = findViewById(R.id.button_change_supplier)
    val button_continue: AppCompatButton get() = findViewById(R.id.button_continue)
    val button_add_manual_item: AppCompatButton get() = findViewById(R.id.button_add_manual_item)
    val tv_supplier_name: TextView get() = findViewById(R.id.tv_supplier_name)
    val categoryButton: View get() = findViewById(R.id.categoryButton)

    var toolbar: Toolbar? = null
    /**
     * Set to orderId only when onCreate sees a valid order; the camera result handler consumes it
     * and resets it to null, so a later camera result shows the "Invalid OrderId" alert.
     */
    var activeOrderId: Int? = null
    var categoryAdapter: SkuCategoryAdapter? = null
    var supplierId: String? = null
    var orderId: Int? = null
    var totalCategoryCount: Int? = null
    /**
     * cancelOrder sends a cancellation only while this is 0.
     */
    var orderStatus: Int = 0

    lateinit var adapter: SkuListAdapter

    /**
     * Working copy of the category chips with their isChecked flags; chip callbacks mutate it in
     * place, and resetCategories refills it from viewModel.skuCategories.
     */
    var categories: ArrayList<SkuCategoriesResponse.DataItem>? = ArrayList()
    var quantityTriple = Triple<Int?, Int?, Double?>(0, 0, 0.0)
    var draftOrderList: ArrayList<OrderDraftResponse.DataItem>? = ArrayList()

    val unitConverter =
        UnitQuantityFormatter()

    var eligibleForImmediateDisbursed: Boolean? = false

    /**
     * On RESULT_OK, reloads the draft order and refetches the SKU list without the loading
     * indicator.
     */
    val skuListResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            loadDraftOrder()
            fetchSkuList(false)
        }
    }

    /**
     * Holds the callback that onBackPressed consults; onCreate sets it only for a valid order, and
     * onDestroy clears it.
     */
    val backPressHandler = LoadingCallbackHolder()

    /**
     * On RESULT_OK, cancels the active order with reason "CAMERA" and passes the returned photo
     * URIs to AddToCartActionHandler, which observes the cancel result.
     */
    val cameraResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val currentId = activeOrderId
            if (currentId != null && currentId != -1) {
                val data = result.data
                val photosParcelable =
                    data?.getParcelableExtra<PhotosParcelable>("multipleImageOPath")
                val photoUris = photosParcelable?.photos
                // currentId has already been checked as non-null, so the `?: 0` fallback is never
                // used on this path.
                viewModel.cancelOrder(activeOrderId ?: 0, "CAMERA")
                    .observe(this, Observer(AddToCartActionHandler(this, photoUris)))
                // Cleared right away so a second camera result cannot cancel the same order again.
                activeOrderId = null
            } else {
                BaseActivity.showAlertDialog(this, "", "Invalid OrderId")
            }
        }
    }

    /**
     * Hides the immediate-disbursement banner after a successful return, but only when the intent
     * marked the user as eligible.
     */
    val immediateDisbursedLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && eligibleForImmediateDisbursed == true) {
            showImmediateDisbursedBanner(false)
        }
    }

    /**
     * Same rule as immediateDisbursedLauncher: hides the banner on RESULT_OK only for an eligible
     * user.
     */
    val supplierChangeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && eligibleForImmediateDisbursed == true) {
            showImmediateDisbursedBanner(false)
        }
    }

    /**
     * Builds the request on every call. The supplier id falls back from the intent extra to
     * preferences and then to "". Only checked categories are sent, joined by commas: with ids 3
     * and 7 checked, the filter is "3,7". When none are checked, takeIf turns the empty list into
     * null rather than "".
     */
    fun fetchSkuList(isLoadingRequired: Boolean) {
        // Shows the overlay frames over the list and the category row while the request runs.
        disableFrameLayout.visibility = View.VISIBLE
        disableFrameLayoutCategory.visibility = View.VISIBLE
        viewModel.fetchSkuList(
            isLoadingRequired,
            SkuRequest(
                intent?.getIntExtra("orderId", -1) ?: -1,
                intent?.getStringExtra("supplierId") ?: preferences.getSupplierId() ?: "",
                ed_search.text.toString(),
                null,
                categories?.filter { it.isChecked == true }
                    ?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.id.toString() }
            )
        )
    }

    /**
     * Re-reads both ids from the intent each time, so the draft always follows the launch extras;
     * a missing orderId extra becomes -1.
     */
    fun loadDraftOrder() {
        supplierId = intent?.getStringExtra("supplierId") ?: preferences.getSupplierId()
        orderId = intent?.getIntExtra("orderId", -1) ?: -1
        viewModel.fetchDraftOrder(orderId, supplierId)
    }

    fun loadSkuCategories() {
        viewModel.fetchSkuCategoriesByOrderId(supplierId)
    }

    /**
     * Restores the chips to the list the ViewModel last published, passes false to the adapter and
     * hides the clear-filter button; it does not refetch by itself.
     */
    fun resetCategories() {
        categories?.clear()
        categories?.addAll(viewModel.skuCategories.value ?: emptyList())
        categoryAdapter?.updateItems(categories, false)
        crossLayout.visibility = View.GONE
    }

    /**
     * Clearing the text also fires the search text watcher; the list is then refetched with the
     * loading indicator.
     */
    fun resetSearch() {
        ed_search.setText(null)
        rv_sku_order_item_list.visibility = View.VISIBLE
        fetchSkuList(true)
    }

    /**
     * Sets the height to 0 as well as GONE, so the row takes no space. The cast throws
     * ClassCastException if the parent does not supply LinearLayout.LayoutParams.
     */
    fun toggleHorizontalSkuList(visible: Boolean) {
        horizontalSkuList.visibility = if (visible) View.VISIBLE else View.GONE
        val params = horizontalSkuList.layoutParams as LinearLayout.LayoutParams
        params.height = if (visible) {
            LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
            0
        }
        horizontalSkuList.layoutParams = params
    }

    /**
     * Called when the categories bottom sheet closes; it refetches with the current filters.
     */
    override fun onDismissRequested() {
        fetchSkuList(false)
    }

    /**
     * Replaces the element with a checked copy instead of mutating it, and logs an analytics event
     * whose name includes the category name.
     */
    override fun onCategorySelected(position: Int) {
        modifyListAndUpdateUi {
            // `position` is the chip's adapter position in the categories list; an out-of-range
            // value throws IndexOutOfBoundsException.
            val item = it[position].copy(isChecked = true)
            it[position] = item
            onlineOrderAnalytics.trackOnlineOrder("clicked_${item.name}_category")
        }
    }

    /**
     * Unlike selection, this mutates the item in place; modifyListAndUpdateUi then handles the
     * case where no chip is left checked.
     */
    override fun onCategoryDeselected(position: Int) {
        modifyListAndUpdateUi {
            it[position].isChecked = false
        }
    }

    /**
     * Clears every filter, refetches and shows the total category count in the badge again.
     */
    override fun onCategoriesCleared() {
        resetCategories()
        fetchSkuList(false)
        tvCategoryCount.text = totalCategoryCount.toString()
    }

    fun onCategoryNoOp() {

    }

    /**
     * Opens the unit-variant dialog for the tapped SKU; a null supplierId is sent as "".
     */
    override fun onSkuSelected(
        sku: SkuItemByNameResponse.DataItem,
        isAvailable: Boolean,
        merchantCategoryName: String,
    ) {
        onlineOrderAnalytics.trackOnlineOrder(
            "clicked_add_button_cart_screen"
        )
        val dialog = ChooseUnitVariantDialog.newInstance(
            sku,
            orderId,
            isAvailable,
            merchantCategoryName,
            supplierId = supplierId ?: ""
        )
        dialog.show(supportFragmentManager, "ChooseUnitVariantDialog")
    }

    /**
     * Called after the dialog converts units and creates an order item. It reloads the draft and
     * the list, then shows a snackbar for the non-zero quantities: unit requests with finalQty 2
     * and 0 produce one UnitQuantity. Null data gives an empty list to the formatter.
     */
    override fun onOrderItemConverted(convertUniResponse: ConvertUnitAndCreateOrderItemResponse) {
        loadDraftOrder()
        fetchSkuList(false)
        val converted = convertUniResponse.data?.unitRequests?.mapNotNull { item ->
            if (item.finalQty != null && item.finalQty != 0) {
                UnitQuantity(
                    item.id,
                    item.unitOfQuantity?.unitOfQty.orEmpty(),
                    -1,
                    item.finalQty!!,
                    0.0,
                    null
                )
            } else null
        } ?: emptyList()
        showSnackbar(unitConverter.formatQuantityList(converted))
    }

    /**
     * An empty selection is ignored and leaves the current filters unchanged. Otherwise the chip
     * list is replaced, and the badge shows the size of the whole applied list, not a count of
     * checked items.
     */
    override fun onCategoriesApplied(list: ArrayList<SkuCategoriesResponse.DataItem>) {
        if (list.isNotEmpty()) {
            categories?.clear()
            categories?.addAll(list)
            categoryAdapter?.updateItems(categories, true)
            tvCategoryCount.text = categories?.size.toString()
            crossLayout.visibility = View.VISIBLE
            fetchSkuList(false)
        }
    }

    /**
     * Applies `edit` only when the list is non-empty. The badge then shows the checked count, or
     * totalCategoryCount when none are checked. An empty list is refilled from the ViewModel
     * instead. Both branches refetch. If no chip is checked afterwards, the clear button is
     * hidden, the categories are reset from the ViewModel and the list is fetched again. A null
     * `categories` makes the whole call do nothing.
     */
    fun modifyListAndUpdateUi(edit: (list: MutableList<SkuCategoriesResponse.DataItem>) -> Unit) {
        categories?.let { list ->
            val checkedCategories = ArrayList<SkuCategoriesResponse.DataItem>()
            if (list.isNotEmpty() && list.size > 0) {
                edit(list)
                checkedCategories.addAll(list.filter { it.isChecked == true }.toList())
                if (checkedCategories.size == 0) {
                    tvCategoryCount.text = totalCategoryCount.toString()
                } else {
                    tvCategoryCount.text = checkedCategories.size.toString()
                }
                categoryAdapter?.updateItems(
                    list,
                    null
                )
            }
            if (list.isEmpty()) {
                list.addAll(viewModel.skuCategories.value ?: emptyList())
                categoryAdapter?.updateItems(
                    list,
                    false
                )
                fetchSkuList(false)
            } else {
                AppLog.log("modifyListAndUpdateUi")
                fetchSkuList(false)
            }
            val checked = list.any { it.isChecked == true }
            crossLayout.visibility = if (checked) View.VISIBLE else View.GONE
            if (!checked) {
                resetCategories()
                fetchSkuList(false)
            }
        }
    }

    /**
     * The second line, the KTP text, is bold from its start index to the end. The click listener
     * is attached again on every call, whether or not the banner is shown.
     */
    fun showImmediateDisbursedBanner(show: Boolean) {
        val spannableString = SpannableStringBuilder().apply {
            append(getString(R.string.immediately_disbursed_for_you))
            append("\n")
            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = length
            append(getString(R.string.just_with_a_ktp))
            setSpan(boldSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        immediatelyDisbursedTextView.text = SpannedString(spannableString)
        immediateDisbursedCartInclude.run {
            isVisible = show
        }
        immediateDisbursedCartInclude.setOnClickListener(MultiActionClickListener(1, this))
    }

    override fun onBackPressed() {
        // The registered callback may consume the back press
        if (backPressHandler.backPressedCallback?.invoke() != true) {
            super.onBackPressed()
        }
    }

    /**
     * setContentView runs first because the banner and view getters below call findViewById. The
     * viewModel is created before the valid-order branch, so onResume can use it in either case.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_to_cart_v2)
        eligibleForImmediateDisbursed = intent?.getBooleanExtra("eligible_for_immediate_disbursed", false)
        showImmediateDisbursedBanner(eligibleForImmediateDisbursed == true)
        trackEvent("Viewed Select Item Page", "")
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            AddToCartViewModel::class.java)
        toolbar = findViewById(R.id.toolbar)
        toolbar?.let { setSupportActionBar(it) }
        val backButtonDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)
        backButtonDrawable?.setTint(ContextCompat.getColor(this, R.color.black))
        tv_screen_name.setCompoundDrawablesWithIntrinsicBounds(backButtonDrawable, null, null, null)
        onlineOrderAnalytics.trackOnlineOrder("viewed_cart_screen")
        categoryAdapter =
            SkuCategoryAdapter(SkuCategoryDiffCallback())
        rvSkuCategory.apply {
            layoutManager = LinearLayoutManager(this@AddToCartV2Activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            adapter = categoryAdapter
        }
        categoryAdapter?.listener = this
        crossLayout.setOnClickListener(NavigationClickListener(1, this))
        // Null when the intent has no "draftOrderList" extra.
        draftOrderList = intent.getParcelableArrayListExtra<OrderDraftResponse.DataItem>("draftOrderList")
        orderId = intent?.getIntExtra("orderId", -1) ?: -1
        supplierId = intent?.getStringExtra("supplierId") ?: preferences.getSupplierId()
        var supplierName = ""
        intent?.let {
            supplierName = it.getStringExtra("supplierName").orEmpty()
        }
        // The supplier id is saved only when it is non-null, but the supplier name is always
        // saved, as "" when the extra is missing.
        supplierId?.let {
            preferences.setSupplierId(it)
        }
        preferences.setSupplierName(supplierName)
        // -1 is the sentinel for a missing orderId extra. Listeners, adapters and observers are
        // wired only in this branch; otherwise only an alert is shown.
        if (orderId != -1 && supplierId != null) {
            activeOrderId = orderId
            toolbar?.findViewById<ImageView>(R.id.iv_camera_icon)
                ?.setOnClickListener(ActionClickListener(1, this))
            toolbar?.findViewById<TextView>(R.id.tv_screen_name)
                ?.setOnClickListener(ScheduleDateClickListener(1, this))
            backPressHandler.backPressedCallback = AddToCartScrollAction(this)
            button_change_supplier.setOnClickListener(RejectedApplicationClickListener(1, this))
            button_continue.setOnClickListener(AddToCartClickListener(this, supplierName))
            button_add_manual_item.setOnClickListener(SalesHelpsClickListener(1, this))
            ed_search.onFocusChangeListener = AddToCartFocusListener(this)
            // Builds a two-line header: "Belanja di" in the label colour, then the supplier name
            // in black and bold. boldStart and supplierStart are equal, so both spans cover
            // exactly the name.
            val defaultText = SpannableStringBuilder()
            val labelColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_400))
            val labelStart = defaultText.length
            defaultText.append("Belanja di\n")
            defaultText.setSpan(labelColorSpan, labelStart, defaultText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldStart = defaultText.length
            val supplierColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.black))
            val supplierStart = defaultText.length
            defaultText.append(supplierName)
            defaultText.setSpan(
                supplierColorSpan, supplierStart, defaultText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            defaultText.setSpan(
                boldSpan,
                boldStart,
                defaultText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv_supplier_name.text = SpannedString(defaultText)
            // Runs through lifecycleScope, so the delayed category load is dropped if the activity
            // is destroyed before the 200 ms pass.
            launchWithTwoHundredMillisecondDelay {
                loadSkuCategories()
            }
            categoryButton.setOnClickListener(SubmitRecordingClickListener(1, this))
            ed_search.addTextChangedListener(
                CallbackTextWatcher(SearchTextCallback(this), false)
            )
            // A staggered grid with a span count of 1 lays the SKUs out in a single vertical
            // column.
            rv_sku_order_item_list.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            adapter =
                SkuListAdapter(
                    SkuItemDiffCallback(),
                    this
                )
            rv_sku_order_item_list.adapter = adapter
            adapter.addLoadStateListener(SkuStateObserver(this))
            // collectLatest cancels a pending submitData when newer PagingData arrives. The
            // collection is tied to lifecycleScope, so it lasts until the activity is destroyed.
            lifecycleScope.launch {
                viewModel.skuPagingData.collectLatest { adapter.submitData(it) }
            }
            // All observers use this activity as lifecycle owner, so they stop receiving updates
            // once it is destroyed.
            viewModel.cartLoading.observe(this, Observer(CartLoadingObserver(this)))
            viewModel.errorEvent.observe(this, Observer { BaseActivity.showAlertDialog(this, message = it.errorMessage) })
            viewModel.skuCategories.observe(this, Observer(CartListObserver(this)))
            viewModel.skuLoading.observe(this, Observer(HorizontalSkuVisibilityObserver(this)))
            viewModel.categoryCount.observe(this, Observer(CategoryCountObserver(this)))
            viewModel.draftOrderItems.observe(this, Observer(SkuBottomBarUpdater(this)))
            viewModel.skuSearchResult.observe(this, Observer(SkuSearchResultObserver(this)))
        } else {
            BaseActivity.showAlertDialog(this, "", "Invalid Order")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the back-press action, which was created with this activity, once the activity is
        // destroyed.
        backPressHandler.backPressedCallback = null
    }

    /**
     * Runs on every resume, including the first one after onCreate, and refetches categories, top
     * categories, the SKU list and the draft order.
     */
    override fun onResume() {
        super.onResume()
        supplierId = intent?.getStringExtra("supplierId") ?: preferences.getSupplierId()
        orderId = intent?.getIntExtra("orderId", -1) ?: -1
        viewModel.fetchSkuCategoriesByOrderId(supplierId)
        viewModel.fetchTopSkuCategories(supplierId)
        fetchSkuList(false)
        viewModel.fetchDraftOrder(orderId, supplierId)
    }

    // Runs the block on the main dispatcher after a 200 ms delay
    fun launchWithTwoHundredMillisecondDelay(block: suspend () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            block()
        }
    }

    /**
     * Sends a DISCARDED cancellation only for a valid id while orderStatus is 0. The activity
     * finishes in every case, without waiting for the cancel response.
     */
    fun cancelOrder(orderId: Int?) {
        if (orderId != null && orderId != -1 && orderStatus == 0) {
            viewModel.cancelOrder(orderId, CancellationReasonRequest("CANCELLED", CancellationReasonRequest.OrderCancelReason.DISCARDED))
        }
        finish()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Called by the list adapter after a cart change; it refreshes the draft bottom bar data and
     * the SKU list.
     */
    override fun onCartUpdated() {
        loadDraftOrder()
        fetchSkuList(false)
    }
}
