/*
 * Lets the user pick a supplier from a list that can be searched by name and filtered by location,
 * then routes the choice. Depending on the case, it submits a supplier profile, offers a
 * draft-order dialog, cancels the current order before placing a new one, or places an order
 * directly. onCreate builds the presenter and reads the draft orders, current order id and
 * eligibility flag from the launching intent. It also feeds a debounced stream of name-field text
 * into the presenter. Every order-related request adds its disposable to the presenter's
 * disposables, which onDestroy disposes.
 */
package com.teltatix.app.home.dashboard.select_supplier

import app.orders.OnlineOrderAnalytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.home.dashboard.select_supplier.dialog.draftorder.SupplierDraftOrderDialog
import com.teltatix.app.home.dashboard.select_supplier.merchant_info.MerchantInfoNonAtDialog
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.request.ProfileNonBridaBexUserRequest
import com.teltatix.app.network.model.response.SubmitOrderResponse
import com.teltatix.app.network.model.response.SuppliersListResponse
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import functional.ApiCallHelper
import app.supplier2.FunctionConsumer
import app.supplier2.MinLengthPredicate
import app.supplier2.SearchTextChangeHandler
import app.supplier2.SubmitOrderCallback
import app.supplier2.SearchSuppliersRunnable
import app.supplier2.SelectSupplierBaseActivity
import app.supplier2.SupplierListAdapter
import app.supplier2.SupplierSearchHandler
import app.supplier2.SupplierSelectionPresenter
import app.supplier2.SupplierSelectionView
import app.textwatch.CallbackTextWatcher

/**
 * Hilt entry point, so onlineOrderAnalytics is injected before onCreate calls trackOnlineOrder on
 * it.
 */
@AndroidEntryPoint
class SelectSupplierActivity : SelectSupplierBaseActivity<SupplierSelectionPresenter>(),
    SupplierSelectionView,
    MerchantInfoNonAtDialog.MerchantInfoListener,
    SupplierListAdapter.OnSupplierClickListener, SupplierDraftOrderDialog.DraftOrderListener {

    companion object {

        /**
         * Fallback order id used when a matching draft has no orderId, or when the current order
         * id is null at cancel time.
         */
        private const val DEFAULT_VALUE = 0

        /**
         * Returns whether any draft belongs to the supplier, plus a new list of those drafts. A
         * null list gives (false, null). Example: drafts with supplierIds "A", "B", "A" and
         * supplier id "A" give (true, [first, third]). Kotlin == treats null == null as true, so a
         * null supplier id matches drafts whose supplierId is null.
         */
        fun splitDraftOrdersBySupplier(
            list: ArrayList<OrderDraftResponse.DataItem>?,
            supplier: SuppliersListResponse.SupplierObject
        ): Pair<Boolean, ArrayList<OrderDraftResponse.DataItem>?> {
            val hasDraftOrders = list?.any { it.supplierId == supplier.id } ?: false
            val matchingDraftOrders = list?.filterTo(arrayListOf()) {
                it.supplierId == supplier.id
            }
            return Pair(hasDraftOrders, matchingDraftOrders)
        }

    }

    // ---------------------------
    // Fields
    // ---------------------------
    private var toolbar: Toolbar? = null
    /**
     * Set in onCreate with -1 when the extra is absent. onSupplierSelected reads -1 as "no current
     * order to cancel".
     */
    private var orderId: Int? = null

    @Inject
    lateinit var onlineOrderAnalytics: OnlineOrderAnalytics
    /**
     * Memo of findViewById results keyed by view id, filled by findViewCached on first lookup.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Replaced in onCreate by the intent extra, which can be null when the launcher sent no list.
     */
    private var draftOrderList: ArrayList<OrderDraftResponse.DataItem>? = arrayListOf()
    /**
     * Nullable because onCreate assigns it through intent?.getBooleanExtra. Readers fall back to
     * false or compare with == true.
     */
    private var eligibleForImmediateDisbursed: Boolean? = false

    /**
     * Created on first access with this activity as both the context and the click listener, so
     * row clicks reach onSupplierSelected.
     */
    val supplierAdapter by lazy {
        SupplierListAdapter(this, this)
    }

    /**
     * Null when the launching intent carries no "source_type". A null value makes the source-type
     * branch of onSupplierSelected inactive.
     */
    private val sourceType: String? by lazy {
        intent.getStringExtra("source_type")
    }

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches STARTED. Only RESULT_OK with both province and city present changes anything;
     * otherwise the result is dropped.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                val intent = result.data
                val province = intent?.getStringExtra("province")
                val city = intent?.getStringExtra("city")

                if (province != null && city != null) {
                    // Clears the name search so the new location's full list is not narrowed by an
                    // old query before loadSuppliers runs.
                    findViewCached<AppCompatEditText>(R.id.et_supplier_name).setText(null)
                    findViewCached<AppCompatTextView>(R.id.clearSearchTextView).visibility =
                        View.GONE
                    toolbar?.findViewById<TextView>(R.id.tv_supplier_address)?.text =
                        "$city, $province"

                    presenter?.loadSuppliers(province, city)
                }
            }
        }


    /** "Create new order" in the draft dialog places a new order at the supplier; showOrderSubmitted opens it. */
    override fun onNewDraftOrderRequested(
        orderId: Int, supplierId: String,
        supplierName: String,
        eligibleForImmediateDisbursed: Boolean,
    ) {
        // orderId, supplierName and the eligibility flag are not used here; only the supplier id
        // reaches the placement request.
        placeOrder(supplierId)
    }

    override fun showOrderReference(orderReference: String) {
        placeOrder(orderReference ?: "")
    }

    override fun setSearchQuery(query: String) {
        // Hops to the UI thread, so this view method can be called from a background thread.
        runOnUiThread(SearchSuppliersRunnable(this, query))
    }

    override fun onExistingDraftOrderContinued(orderId: Int, supplierId: String, supplierName: String) {
        // Continues the chosen draft in the final cart. finish() removes this screen, so Back does
        // not return to supplier selection.
        startActivity(
            Intent(this, FinalCartActivity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("supplierId", supplierId)
                putExtra("supplierName", supplierName)
                putExtra("NAVIGATION_SOURCE", null as String?)
            }
        )
        finish()
    }

    override fun navigateToOrderCreation(supplierId: String) {
        placeOrder(supplierId)
    }

    override fun navigateToKycForm(
        supplierId: String,
        supplierName: String?,
        supplierAddress: String?,
        supplierProvinces: String,
        supplierCity: String
    ) {
        // Returns supplier details to the caller as a result instead of opening a screen, so these
        // extra keys must match what the caller reads.
        val intent = Intent().apply {
            putExtra("supplierId", supplierId)
            putExtra("supplier_name", supplierName)
            putExtra("supplier_address", supplierAddress)
            putExtra("supplier_provinces", supplierProvinces)
            putExtra("supplier_city", supplierCity)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Shows loading, then sends the request through the presenter's repository. The disposable
     * goes into presenter.disposables so onDestroy cancels an in-flight call. With a null
     * presenter nothing happens, not even the loading indicator.
     */
    fun placeOrder(supplierId: String?) {
        val request = OrderPlacementRequest(supplierId = supplierId)
        presenter?.let { presenter ->
            presenter.view.showLoading()
            val disposable = presenter.repository.placeOrder(request, SubmitOrderCallback(presenter))
            presenter.disposables.add(disposable)
        }
    }

    // ---------------------------
    // Lifecycle
    // ---------------------------

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any listener set up below, since those listeners and the search stream
        // all go through presenter.
        presenter = SupplierSelectionPresenter(apiService, this)
        setContentView(R.layout.activity_select_supplier)
        // Becomes the action bar only when the layout has a toolbar; later toolbar lookups are
        // null-safe for the same reason.
        toolbar = findViewById<Toolbar?>(R.id.toolbar).apply {
            this?.let { setSupportActionBar(it) }
        }
        onlineOrderAnalytics.trackOnlineOrder("viewed_search_supplier_screen")
        eligibleForImmediateDisbursed =
            intent?.getBooleanExtra("eligible_for_immediate_disbursed", false)
        draftOrderList = intent.getParcelableArrayListExtra("draftOrderList")
        orderId = intent.getIntExtra("orderId", -1)

        val tvScreenName = toolbar?.findViewById<TextView>(R.id.tv_screen_name)
        val destinationAddress = toolbar?.findViewById<TextView>(R.id.tv_supplier_address)
        tvScreenName?.text = getString(R.string.select_supplier)

            // The screen title doubles as a back control.
            tvScreenName?.setOnClickListener {
                onBackPressed()
            }

        destinationAddress?.setOnClickListener {
            // Opens the picker through resultLauncher, whose callback reloads suppliers for the
            // picked location.
            presenter?.openLocationPicker(resultLauncher, this)
        }

        findViewCached<AppCompatTextView>(R.id.clearSearchTextView).setOnClickListener {
            findViewCached<AppCompatEditText>(R.id.et_supplier_name).setText(null)
            // A fresh LinearLayoutManager drops the old scroll state, so the list shows from the
            // top after clearing.
            val mLayoutManager = LinearLayoutManager(this)
            findViewCached<RecyclerView>(R.id.rv_suppliers_list).layoutManager = mLayoutManager
            findViewCached<AppCompatTextView>(R.id.clearSearchTextView).visibility = View.GONE
        }

        // Debounced search on the supplier name field
        presenter?.let { presenter ->
            val disposable = Observable.create<String> { presenter.view.setSupplierListener(it) }
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .filter { MinLengthPredicate(it) }
                .subscribe(FunctionConsumer(SearchTextChangeHandler(presenter)))
            // Observable.create calls setSupplierListener on subscribe, which attaches a text
            // watcher feeding the emitter. Debounce passes only text unchanged for 1000 ms, and
            // MinLengthPredicate then filters it. Adding the disposable lets onDestroy stop the
            // stream.
            presenter.disposables.add(disposable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the search stream and any pending order, cancel or profile calls, so their
        // callbacks do not touch a destroyed activity.
        presenter?.dispose()
    }

    override fun onSupplierSelected(supplier: SuppliersListResponse.SupplierObject) {
        onlineOrderAnalytics.trackOnlineOrder("clicked_selected_supplier")

        val allowedSourceType = sourceType
        // Checks run in a fixed order: important source type, then an existing draft, then a
        // current order to cancel, then the BridaBex flag. The first matching case returns or ends
        // handling.
        val isOneOfImportantSource = allowedSourceType?.let {
            listOf("REGULAR_KYC", "MINI_MUN_KYC", "KYC_TIER", "RECEIPT_ORDER").contains(it)
        } ?: false

        // For these source types, selection submits the supplier as a profile together with
        // sourceType. Draft and order handling are skipped entirely.
        if (presenter != null && isOneOfImportantSource) {
            presenter?.submitNonAwanProfile(
                ProfileNonBridaBexUserRequest().apply {
                    suppliers = listOf(
                        ProfileNonBridaBexUserRequest.SuppliersItem(
                            supplier.id,
                            supplier.supplierName
                        )
                    )
                },
                sourceType
            )
            return
        }

        val isDraftOrderExist = splitDraftOrdersBySupplier(draftOrderList, supplier).first

        if (isDraftOrderExist) {
            val matchingDraftOrders =
                splitDraftOrdersBySupplier(draftOrderList, supplier).second

            // Only the first matching draft is offered. Example: two drafts for supplier "A" with
            // orderIds 12 and 15 give 12, and a draft with no orderId gives 0.
            val draftOrderId = matchingDraftOrders?.firstOrNull()?.orderId ?: DEFAULT_VALUE
            val supplierId: String = matchingDraftOrders?.firstOrNull()?.supplierId ?: ""
            val supplierName: String =
                matchingDraftOrders?.firstOrNull()?.supplierName ?: ""

            val bundle = Bundle().apply {
                putInt("orderId", draftOrderId)
                putString("supplierId", supplierId)
                putString("supplier_name", supplierName)
                putBoolean("eligible_for_immediate_disbursed", eligibleForImmediateDisbursed ?: false)
            }
            val draftOrderDialog = SupplierDraftOrderDialog()
            draftOrderDialog.arguments = bundle

            // The activity's local class name serves as the fragment tag.
            draftOrderDialog.show(supportFragmentManager, localClassName)
            return
        }

        // A current order exists. It is cancelled first, and on success a new order is placed at
        // the chosen supplier. On error the presenter's view handles it and no order is placed.
        if (orderId != -1) {

            presenter?.let { presenter ->
                val currentOrderId = orderId
                val supplierId = supplier.id
                presenter.view.showLoading()
                val disposable = ApiCallHelper.subscribe(
                    ApiCallHelper.applySchedulers(
                        presenter.repository.service.postCancelOrder(currentOrderId ?: DEFAULT_VALUE)
                    ),
                    { placeOrder(supplierId) },
                    { presenter.view.handleError(it) }
                )
                presenter.disposables.add(disposable)
            }
        } else {
            // Stored flag that picks between the profile flow and direct placement; false when
            // never written.
            val isBridaBexUser =
                preferences.preferences.getBoolean("isBridaBexUser", false)
            if (!isBridaBexUser) {
                // With a null supplier id, a user who is not an BridaBex user gets no action at
                // all. The BridaBex branch below shows an alert instead.
                supplier.id?.let {
                    val suppliersList = listOf(
                        ProfileNonBridaBexUserRequest.SuppliersItem(it)
                    )
                    val profileNonBridaBexUserRequest = ProfileNonBridaBexUserRequest().apply {
                        suppliers = suppliersList
                    }
                    val loginMerchantName =
                        preferences.preferences.getString("loginMerchantName", "")
                    // A blank stored merchant name opens MerchantInfoNonAtDialog instead of
                    // submitting. Its result later arrives through onProfileSubmitted rather than
                    // using the request built above.
                    if (loginMerchantName.isNullOrBlank()) {
                        val dialog = MerchantInfoNonAtDialog()
                        supportFragmentManager.beginTransaction()
                            .add(0, dialog, "MerchantInfoNonAtDialog")
                            .commit()
                    } else {
                        presenter?.submitNonAwanProfile(profileNonBridaBexUserRequest, null)
                    }
                }
            } else {
                // BridaBex users place the order directly; a null supplier id shows an alert
                // instead.
                supplier.id?.let {
                    placeOrder(it)
                } ?: showAlertDialog(this, "", "Invalid supplier Id found")
            }
        }

    }

    // ---------------------------
    // SupplierSelectionView
    // ---------------------------
    override fun setSupplierListener(emitter: ObservableEmitter<String>) {
        val etSupplierName =
            this@SelectSupplierActivity.findViewCached<AppCompatEditText>(R.id.et_supplier_name)
        val searchTextHandler = SupplierSearchHandler(
            this@SelectSupplierActivity,
            emitter
        )
        // Each call attaches another watcher, and onCreate subscribes the search stream once.
        etSupplierName.addTextChangedListener(CallbackTextWatcher(searchTextHandler, true))
    }

    override fun showSuppliers(data: SuppliersListResponse) {
        val cityName = data.metadata?.city
        val provinceName = data.metadata?.province
        // Updates the toolbar address only when the response carries a city or a province.
        if (cityName != null || provinceName != null) {
            toolbar?.findViewById<TextView>(R.id.tv_supplier_address)?.text =
                "$cityName, $provinceName"
        }

        val suppliers = data.data
        // Any response hides the "no supplier selected" placeholder, then shows either the list or
        // the empty-result view.
        findViewCached<View>(R.id.noSupplierSelectedInclude).visibility = View.GONE
        findViewCached<RecyclerView>(R.id.rv_suppliers_list).visibility =
            if (suppliers?.isNotEmpty() == true) View.VISIBLE else View.GONE
        findViewCached<LinearLayout>(R.id.ll_no_suppliers_found).visibility =
            if (suppliers?.isNotEmpty() == true) View.GONE else View.VISIBLE
        // A null data list shows the empty view but leaves the adapter's previous suppliers in
        // place.
        if (suppliers != null) {
            supplierAdapter.suppliers = suppliers.toList()
            supplierAdapter.notifyDataSetChanged()
        }

        findViewCached<RecyclerView>(R.id.rv_suppliers_list).adapter = supplierAdapter

    }

    override fun showOrderSubmitted(submitOrderResponse: SubmitOrderResponse) {

        val orderId = submitOrderResponse.data?.id
        val supplierId: String? = submitOrderResponse.data?.supplierId
        val supplierName: String? = submitOrderResponse.data?.supplierName

        // Both the order id and the supplier id are required to continue; otherwise the alert
        // below is shown and the screen stays open.
        if (orderId != null && supplierId != null) {
            preferences.apply {
                // The supplier is saved both under raw preference keys and through the
                // recent-supplier setters.
                preferences.edit().putString("supplierName", supplierName ?: "").apply()
                preferences.edit().putString("supplierId", supplierId).apply()
                setRecentSupplierId(supplierId)
                setRecentSupplierName(supplierName ?: "")
            }

            val name: String = supplierName ?: ""
            val draftOrders = draftOrderList
            val eligible = eligibleForImmediateDisbursed == true
            val intent = Intent(this, AddToCartV2Activity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("supplierId", supplierId)
                putExtra("supplierName", name)
                putExtra("eligible_for_immediate_disbursed", eligible)
                // The draft list is forwarded only when it is non-empty. The cast holds because
                // getParcelableArrayListExtra in onCreate already required DataItem to be
                // Parcelable.
                if (!draftOrders.isNullOrEmpty()) {
                    putParcelableArrayListExtra(
                        "draftOrderList",
                        draftOrders as ArrayList<out Parcelable>
                    )
                }
            }
            startActivity(intent)
            finish()
            return
        }

        showAlertDialog(this, "", "Unable to get OrderId")
    }

    override fun onProfileSubmitted(profileNonBridaBexUserRequest: ProfileNonBridaBexUserRequest) {
        // Profile returned by the merchant-info dialog is submitted with a null source type, just
        // like the direct non-BridaBex path.
        presenter?.submitNonAwanProfile(profileNonBridaBexUserRequest, null)
    }

    /**
     * The cast is unchecked, so asking for the wrong view type for an id fails with
     * ClassCastException where the result is used.
     */
    private fun <T : View> findViewCached(id: Int) =
        viewCache.getOrPut(id) { findViewById(id) } as T
}
